/*
 * Wires CollectVideoFragment to its layout: a picture tap starts recording, back and next taps are
 * forwarded to the fragment, and the status image is stored in its field. The picture view is both
 * a field and a click target, so one lookup fills the field through castView and also receives the
 * listener. unbind clears the fields and removes every listener, so no view keeps the fragment
 * reachable through them, and then calls the base unbind.
 */
package com.alvorix.app.CollectCustomerData.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class CollectVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectVideoFragment target;

  private View view7f0a04f0;

  private View view7f0a00f3;

  private View view7f0a0481;

  public CollectVideoFragment_ViewBinding(final CollectVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the layout lacks this
    // id, so a layout change shows up here at bind time.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onRecordVideoPressed'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    view7f0a04f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRecordVideoPressed(clicked);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextPressed'");
    view7f0a0481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextPressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CollectVideoFragment target = this.target;
    // Calling unbind a second time throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.status = null;

    view7f0a04f0.setOnClickListener(null);
    view7f0a04f0 = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a0481.setOnClickListener(null);
    view7f0a0481 = null;

    super.unbind();
  }
}
