/*
 * ButterKnife binding that assigns the fragment's pager and tab layout and routes clicks on the
 * add view to addFounder. unbind reverses every step and throws if it has already run.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class ManageFoundersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ManageFoundersFragment target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View addView;

  public ManageFoundersFragment_ViewBinding(final ManageFoundersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
    View view = Utils.findRequiredView(source, R.id.add, "method 'addFounder'");
    addView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap calls addFounder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addFounder(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ManageFoundersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    // Clearing the listener drops its reference to target, so after unbind the view no longer
    // reaches the fragment.
    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
