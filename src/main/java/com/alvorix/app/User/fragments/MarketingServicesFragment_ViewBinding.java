/*
 * Fills the layout and addService fields of MarketingServicesFragment from its inflated layout and
 * sends addService clicks to onAddServicePressed. The same addService view is also kept in
 * addServiceView so unbind can remove its listener. Utils.findRequiredViewAsType and
 * findRequiredView throw when a view is missing, and the quoted names go into the error.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class MarketingServicesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MarketingServicesFragment target;

  private View addServiceView;

  public MarketingServicesFragment_ViewBinding(final MarketingServicesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.influencerServicesLayout = Utils.findRequiredViewAsType(source, R.id.influencerServicesLayout, "field 'influencerServicesLayout'", LinearLayout.class);
    View view;
    // One view lookup serves both the field and the click method, as the combined error text
    // shows.
    view = Utils.findRequiredView(source, R.id.addService, "field 'addService' and method 'onAddServicePressed'");
    target.addService = view;
    addServiceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one add dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddServicePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketingServicesFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.influencerServicesLayout = null;
    target.addService = null;

    // The click listener is removed so the view no longer holds a reference to the fragment after
    // unbinding.
    addServiceView.setOnClickListener(null);
    addServiceView = null;

    super.unbind();
  }
}
