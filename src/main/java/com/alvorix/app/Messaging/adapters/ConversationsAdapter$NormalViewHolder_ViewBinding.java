/*
 * Connects a conversation row's holder to its five child views and later disconnects them. The
 * constructor finds each view by id in the given row and stores it on the holder, and unbind sets
 * the same five holder fields back to null. A field added to the holder therefore needs both a
 * lookup here and a matching clear.
 */
package com.alvorix.app.Messaging.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class ConversationsAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private ConversationsAdapter.NormalViewHolder target;

  public ConversationsAdapter$NormalViewHolder_ViewBinding(ConversationsAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationsAdapter.NormalViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.message = null;
    target.picture = null;
    target.date = null;
    target.badge = null;
  }
}
