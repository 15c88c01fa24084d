/*
 * Looks up the six views of a PromoteRequestConversationsAdapter.NormalViewHolder in a
 * conversation row by ID and stores them in its fields. Unbind drops them again and may be called
 * only once.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class PromoteRequestConversationsAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private PromoteRequestConversationsAdapter.NormalViewHolder target;

  public PromoteRequestConversationsAdapter$NormalViewHolder_ViewBinding(
      PromoteRequestConversationsAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Every ID is required. A missing view, or one that is not the stated TextView or ImageView,
    // throws while the holder is being built. The row layout must provide name, message, picture,
    // date, campaignDate and badge.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.campaignDate = Utils.findRequiredViewAsType(source, R.id.campaignDate, "field 'campaignDate'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoteRequestConversationsAdapter.NormalViewHolder target = this.target;
    // The target is nulled just below, so this check makes a repeat unbind throw instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.message = null;
    target.picture = null;
    target.date = null;
    target.campaignDate = null;
    target.badge = null;
  }
}
