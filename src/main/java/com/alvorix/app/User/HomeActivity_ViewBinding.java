/*
 * Binds HomeActivity's loading indicator, pager, tab bar and add button from its layout, and
 * forwards debounced clicks on the add button to onAddPressed. unbind clears these fields and the
 * listener, and may run only once.
 */
package com.alvorix.app.User;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;
import global.CustomViews.LoadManager;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  private View addClickView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the activity's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadManager = Utils.findRequiredViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddPressed'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    // The add view is kept in its own field so unbind can detach its listener.
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.add = null;

    addClickView.setOnClickListener(null);
    addClickView = null;

    // Parent bindings are released after this class's own.
    super.unbind();
  }
}
