/*
 * Binds InfluencerAssignmentsActivity's header, pager, tab bar and templates button to views
 * looked up by id. Taps on templates and userInfo go to the activity's handlers through debounced
 * listeners. Lookups default to the window's decor view and fail at once if an id is missing or a
 * view has the wrong type. unbind clears the fields and both listeners, then defers to the base
 * binding, and it throws if called twice.
 */
package com.alvorix.app.ManageCompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class InfluencerAssignmentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InfluencerAssignmentsActivity target;

  private View templatesClick;
  /**
   * userInfo has no activity field, so this is the only reference available for detaching its
   * listener.
   */
  private View userInfoClick;

  public InfluencerAssignmentsActivity_ViewBinding(InfluencerAssignmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfluencerAssignmentsActivity_ViewBinding(InfluencerAssignmentsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
    target.tabBarLayout = Utils.findRequiredView(source, R.id.tabBarLayout, "field 'tabBarLayout'");
    // templates is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.templates, "field 'templates' and method 'onTemplatesPressed'");
    target.templates = view;
    templatesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemplatesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onUserInfoPressed'");
    userInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfluencerAssignmentsActivity target = this.target;
    // A second unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.picture = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tabBarLayout = null;
    target.templates = null;

    // Listeners are detached so the views no longer hold the activity after unbinding.
    templatesClick.setOnClickListener(null);
    templatesClick = null;
    userInfoClick.setOnClickListener(null);
    userInfoClick = null;

    super.unbind();
  }
}
