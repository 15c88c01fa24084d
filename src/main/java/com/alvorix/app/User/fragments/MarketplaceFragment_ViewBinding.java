/*
 * Connects MarketplaceFragment to its layout by looking up the pager and tab bar by id and
 * assigning them to its fields. unbind clears them and may be called only once.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class MarketplaceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MarketplaceFragment target;

  @UiThread
  public MarketplaceFragment_ViewBinding(MarketplaceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks the id or the view is not a CustomViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
  }

  @Override
  public void unbind() {
    MarketplaceFragment target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's fields before the base class unbinds its own views.
    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
