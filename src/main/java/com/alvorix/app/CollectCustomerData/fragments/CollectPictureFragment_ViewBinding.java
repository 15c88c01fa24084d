/*
 * Connects CollectPictureFragment to its inflated layout. The constructor looks up the picture and
 * status images and stores them in the fragment's fields. It then attaches click listeners that
 * forward picture, back and next taps to the fragment's handlers, and keeps each view that got a
 * listener in a field here so unbind can detach it. unbind must run once, after the constructor:
 * it clears the fragment's fields and listeners and then hands off to the base binding.
 */
package com.alvorix.app.CollectCustomerData.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class CollectPictureFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectPictureFragment target;

  private View view7f0a04f0;

  private View view7f0a00f3;

  private View view7f0a0481;

  /**
   * target is final so the anonymous listeners can capture the parameter itself; they keep calling
   * it until unbind removes them.
   */
  public CollectPictureFragment_ViewBinding(final CollectPictureFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onSelectPicturePressed'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    view7f0a04f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectPicturePressed(clicked);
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
    CollectPictureFragment target = this.target;
    // A second unbind finds target already nulled and throws, so the caller must unbind exactly
    // once.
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
