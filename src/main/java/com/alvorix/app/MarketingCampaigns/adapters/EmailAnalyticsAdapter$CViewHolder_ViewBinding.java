/*
 * Binds an email analytics row's views to EmailAnalyticsAdapter.CViewHolder, and clears them
 * on unbind.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvorix.app.R;

/**
 * Holds the row's holder in target from the constructor until unbind, so that unbind can release
 * every view reference the holder keeps.
 */
public class EmailAnalyticsAdapter$CViewHolder_ViewBinding implements Unbinder {
  private EmailAnalyticsAdapter.CViewHolder target;

  public EmailAnalyticsAdapter$CViewHolder_ViewBinding(EmailAnalyticsAdapter.CViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row has no view with this id or the view has another class,
    // so the inflated row needs all nine ids: opened and picture as ImageView, the rest as
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.opened = Utils.findRequiredViewAsType(source, R.id.opened, "field 'opened'", ImageView.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmailAnalyticsAdapter.CViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the check above catch a repeated call even if nulling
    // the fields were to fail.
    this.target = null;

    target.name = null;
    target.email = null;
    target.phone = null;
    target.label = null;
    target.opened = null;
    target.click = null;
    target.location = null;
    target.device = null;
    target.picture = null;
  }
}
