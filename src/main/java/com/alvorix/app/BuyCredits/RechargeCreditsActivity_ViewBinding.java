/*
 * Binds RechargeCreditsActivity's balance texts, segmented control and view pager to their views
 * in the given source, throwing on any view that is missing or of the wrong type. unbind clears
 * those fields again, once only.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.CustomViewPager;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class RechargeCreditsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeCreditsActivity target;

  public RechargeCreditsActivity_ViewBinding(RechargeCreditsActivity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCreditsActivity_ViewBinding(RechargeCreditsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emails = Utils.findRequiredViewAsType(source, R.id.emails, "field 'emails'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.sync = Utils.findRequiredViewAsType(source, R.id.sync, "field 'sync'", TextView.class);
    target.creditsTypes = Utils.findRequiredViewAsType(source, R.id.creditsTypes, "field 'creditsTypes'", SegmentedControl.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    RechargeCreditsActivity target = this.target;
    // A null target means unbind has already run, so a second call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emails = null;
    target.sms = null;
    target.sync = null;
    target.creditsTypes = null;
    target.viewPager = null;

    super.unbind();
  }
}
