/*
 * Finds the five views of a contact row for a CViewHolder and clears them again in unbind. Each
 * lookup throws if its id is missing or has the wrong type, so item_campaign_contact must hold all
 * of them.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class CampaignContactsAdapter$CViewHolder_ViewBinding implements Unbinder {
  private CampaignContactsAdapter.CViewHolder target;

  public CampaignContactsAdapter$CViewHolder_ViewBinding(CampaignContactsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
  }

  @Override
  public void unbind() {
    CampaignContactsAdapter.CViewHolder target = this.target;
    // unbind may run only once; after the first call target is null and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.phone = null;
    target.label = null;
    target.picture = null;
  }
}
