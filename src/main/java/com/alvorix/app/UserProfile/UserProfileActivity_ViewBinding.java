/*
 * Connects UserProfileActivity to its views: it finds the pager, tab layout and buy-credits view,
 * and sends taps on that view to onBuyCreditsPressed. The one-argument constructor uses the
 * window's decor view as the root to search. unbind clears the three fields, removes the click
 * listener and then runs the base unbind, and it fails if called twice.
 */
package com.alvorix.app.UserProfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class UserProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserProfileActivity target;

  /**
   * A separate reference is kept so unbind can remove the listener after the activity's own field
   * has been set to null.
   */
  private View buyCreditsView;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
    View view = Utils.findRequiredView(source, R.id.buyCredits, "field 'buyCredits' and method 'onBuyCreditsPressed'");
    target.buyCredits = view;
    buyCreditsView = view;
    // ButterKnife's debouncing listener ignores repeat taps that come in before the earlier one is
    // handled, so one tap does not open the recharge screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyCreditsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.buyCredits = null;

    buyCreditsView.setOnClickListener(null);
    buyCreditsView = null;

    super.unbind();
  }
}
