/*
 * Wires MarketingCampaignsActivity's pager, tab bar and buy-credits button to views in the layout,
 * and clears that wiring in unbind. The findRequired lookups throw when a view is missing or has
 * the wrong type, so the layout must contain all three ids.
 */
package com.alvorix.app.MarketingCampaigns;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class MarketingCampaignsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarketingCampaignsActivity target;

  private View view2131362121;

  public MarketingCampaignsActivity_ViewBinding(MarketingCampaignsActivity target) {
    // With no source given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MarketingCampaignsActivity_ViewBinding(MarketingCampaignsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
    view = Utils.findRequiredView(source, R.id.buyCredits, "method 'onBuyCreditsPressed'");
    // Keeps the button so unbind can detach its listener afterwards.
    view2131362121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyCreditsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketingCampaignsActivity target = this.target;
    // unbind works once; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    view2131362121.setOnClickListener(null);
    view2131362121 = null;

    super.unbind();
  }
}
