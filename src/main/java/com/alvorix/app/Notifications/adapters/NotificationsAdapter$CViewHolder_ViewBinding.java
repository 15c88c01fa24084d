/*
 * Wires the six views of a notification row into the fields of a CViewHolder and clears them again
 * later. The constructor looks each view up by id in the row, and unbind undoes that once.
 */
package com.alvorix.app.Notifications.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import global.CustomViews.RelativeTimeTextView;

public class NotificationsAdapter$CViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.CViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the row or the view
   * has another type, so the item layout must keep all six ids.
   */
  public NotificationsAdapter$CViewHolder_ViewBinding(NotificationsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RelativeTimeTextView.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.CViewHolder target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.username = null;
    target.mainTitle = null;
    target.subTitle = null;
    target.date = null;
  }
}
