/*
 * Fills a CampaignHistoryAdapter.CViewHolder's text, icon and date fields by looking up each id
 * under the row view with a type check, and clears them again in unbind.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class CampaignHistoryAdapter$CViewHolder_ViewBinding implements Unbinder {
  private CampaignHistoryAdapter.CViewHolder target;

  public CampaignHistoryAdapter$CViewHolder_ViewBinding(CampaignHistoryAdapter.CViewHolder target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, the lookup fails at once and names the field in
    // its message.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignHistoryAdapter.CViewHolder target = this.target;
    // unbind works once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.icon = null;
    target.date = null;
  }
}
