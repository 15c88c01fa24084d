/*
 * Binds CampaignInfoActivity's labels and its three tap targets to its window, and tears them down
 * on unbind. The constructor looks up each required view, casting those that back fields, and
 * attaches debounced listeners that call the activity's handlers. Each clickable view is also kept
 * here so unbind can detach its listener before dropping the reference. unbind works once; after
 * that target is null and a repeat call throws.
 */
package com.alvorix.app.MarketingCampaigns;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

public class CampaignInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CampaignInfoActivity target;

  /**
   * The three clickable views are stored only so unbind can clear their listeners.
   */
  private View view7f0a063a;

  private View view7f0a0293;

  private View view7f0a0651;

  public CampaignInfoActivity_ViewBinding(CampaignInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CampaignInfoActivity_ViewBinding(final CampaignInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.campaignName = Utils.findRequiredViewAsType(source, R.id.campaignName, "field 'campaignName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.listName = Utils.findRequiredViewAsType(source, R.id.listName, "field 'listName'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", EditText.class);
    // shortLink is both a field and a click target. It is found once, cast to TextView for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.shortLink, "field 'shortLink' and method 'onShortLinkPressed'");
    target.shortLink = Utils.castView(view, R.id.shortLink, "field 'shortLink'", TextView.class);
    view7f0a063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortLinkPressed(p0);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.smsCount = Utils.findRequiredViewAsType(source, R.id.smsCount, "field 'smsCount'", TextView.class);
    target.emailCount = Utils.findRequiredViewAsType(source, R.id.emailCount, "field 'emailCount'", TextView.class);
    // emailLayout and smsLayout are only click targets, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.emailLayout, "method 'onViewEmailAnalyticsPressed'");
    view7f0a0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewEmailAnalyticsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smsLayout, "method 'onViewSmsAnalyticsPressed'");
    view7f0a0651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSmsAnalyticsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampaignInfoActivity target = this.target;
    // Throws if unbind already ran, because the line below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campaignName = null;
    target.companyName = null;
    target.listName = null;
    target.messageContent = null;
    target.shortLink = null;
    target.date = null;
    target.smsCount = null;
    target.emailCount = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // callbacks that capture the activity.
    view7f0a063a.setOnClickListener(null);
    view7f0a063a = null;
    view7f0a0293.setOnClickListener(null);
    view7f0a0293 = null;
    view7f0a0651.setOnClickListener(null);
    view7f0a0651 = null;

    // The base binding is cleared after this class's own state.
    super.unbind();
  }
}
