/*
 * Binds the single recyclerView field of MarketingServicesRatesFragment and clears it on unbind.
 * The base binding is set up first and torn down last.
 */
package com.alvorix.app.UserProfile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class MarketingServicesRatesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MarketingServicesRatesFragment target;

  public MarketingServicesRatesFragment_ViewBinding(MarketingServicesRatesFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketingServicesRatesFragment target = this.target;
    // A second unbind throws, because the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
