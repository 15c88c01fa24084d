/*
 * Connects the four fields of a FollowingAdapter row holder to views in the inflated row, and
 * unbind clears them once. The unfollow view is looked up without a type check because its field
 * is a plain View, so a view of any type under that id binds.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class FollowingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowingAdapter.ViewHolder target;

  public FollowingAdapter$ViewHolder_ViewBinding(FollowingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.unfollow = Utils.findRequiredView(source, R.id.unfollow, "field 'unfollow'");
  }

  @Override
  public void unbind() {
    FollowingAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.username = null;
    target.unfollow = null;
  }
}
