/*
 * Binds an inbox row's sender, subject, text and date views to InboxMessagesAdapter.CViewHolder,
 * and clears them on unbind.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvorix.app.R;

public class InboxMessagesAdapter$CViewHolder_ViewBinding implements Unbinder {
  private InboxMessagesAdapter.CViewHolder target;

  public InboxMessagesAdapter$CViewHolder_ViewBinding(InboxMessagesAdapter.CViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row has no view with this id or that view is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    InboxMessagesAdapter.CViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.subject = null;
    target.message = null;
    target.date = null;
  }
}
