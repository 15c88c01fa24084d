/*
 * Connects a RequestedPromotionsAdapter.CViewHolder to the views inside one inflated item row, and
 * later releases them. The constructor finds each view by id under the row and stores it in the
 * holder's field of the same name. unbind clears those fields and the stored holder, and it can
 * run only once.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class RequestedPromotionsAdapter$CViewHolder_ViewBinding implements Unbinder {
  private RequestedPromotionsAdapter.CViewHolder target;

  public RequestedPromotionsAdapter$CViewHolder_ViewBinding(
      RequestedPromotionsAdapter.CViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id fails construction, and for the typed lookups so does
    // a view of another class. The quoted field name labels that failure.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The channel icons are held as plain View, so their widget type is not checked.
    target.instagram = Utils.findRequiredView(source, R.id.instagram, "field 'instagram'");
    target.facebook = Utils.findRequiredView(source, R.id.facebook, "field 'facebook'");
    target.linkedin = Utils.findRequiredView(source, R.id.linkedin, "field 'linkedin'");
    target.twitter = Utils.findRequiredView(source, R.id.twitter, "field 'twitter'");
    target.alvorix = Utils.findRequiredView(source, R.id.alvorix, "field 'alvorix'");
    target.youtube = Utils.findRequiredView(source, R.id.youtube, "field 'youtube'");
  }

  @Override
  public void unbind() {
    RequestedPromotionsAdapter.CViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.username = null;
    target.time = null;
    target.instagram = null;
    target.facebook = null;
    target.linkedin = null;
    target.twitter = null;
    target.alvorix = null;
    target.youtube = null;
  }
}
