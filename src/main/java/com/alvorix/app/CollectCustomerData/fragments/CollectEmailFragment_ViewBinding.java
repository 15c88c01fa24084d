/*
 * Connects a CollectEmailFragment to its inflated layout. The constructor finds the email field
 * and the back and next buttons in source. It stores the field on the target and routes each
 * button's clicks to the matching fragment method through a debouncing listener. unbind reverses
 * this by clearing the target's field and both click listeners, and it can succeed only once per
 * binding.
 */
package com.alvorix.app.CollectCustomerData.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class CollectEmailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectEmailFragment target;

  private View view2131362035;

  private View view2131362945;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain email, back and next.
   */
  public CollectEmailFragment_ViewBinding(final CollectEmailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    view2131362035 = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextPressed'");
    view2131362945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectEmailFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture
    // target.
    view2131362035.setOnClickListener(null);
    view2131362035 = null;
    view2131362945.setOnClickListener(null);
    view2131362945 = null;

    super.unbind();
  }
}
