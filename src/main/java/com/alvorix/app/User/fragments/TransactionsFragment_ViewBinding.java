/*
 * Assigns TransactionsFragment's pager and tab bar from its inflated view and nulls them on
 * unbind. The BaseFragment binding runs first on construction and is released last.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class TransactionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransactionsFragment target;

  public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing, and fails likewise if
    // the view is not the requested class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
  }

  @Override
  public void unbind() {
    TransactionsFragment target = this.target;
    // A second unbind fails here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
