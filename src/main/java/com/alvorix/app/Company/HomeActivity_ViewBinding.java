/*
 * Binds the pager, tab bar, and edit and buy-credits buttons of HomeActivity by id, and wires the
 * two buttons to the activity's click handlers. The button views are assigned to the activity's
 * fields and also kept here. This lets unbind detach their listeners after clearing those fields.
 * unbind works only once; a second call throws.
 */
package com.alvorix.app.Company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  private View editView;
  private View buyCreditsView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
    // This view serves both as a field and as a click target, so the description reported when the
    // id is missing names both.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onEditPressed'");
    target.edit = view;
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyCredits, "field 'buyCredits' and method 'onBuyCreditsPressed'");
    target.buyCredits = view;
    buyCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyCreditsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.edit = null;
    target.buyCredits = null;

    // The listeners reference the activity, so they are removed before the views are dropped.
    editView.setOnClickListener(null);
    editView = null;
    buyCreditsView.setOnClickListener(null);
    buyCreditsView = null;

    super.unbind();
  }
}
