/*
 * ButterKnife binding that assigns the fragment's view pager and tab layout from the inflated
 * view, failing if either id is missing. On unbind it nulls them before the base class clears its
 * part.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class ManageFollowersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ManageFollowersFragment target;

  public ManageFollowersFragment_ViewBinding(ManageFollowersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
  }

  @Override
  public void unbind() {
    ManageFollowersFragment target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
