/*
 * Connects each field of a FollowersAdapter row holder to its view in the inflated row, and later
 * clears those links. The constructor looks up eleven views by id and writes them straight into
 * the holder's public fields. unbind reverses this, and it can run only once.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;
import com.veeyaar.supergradienttextview.GradientTextView;

import global.CustomViews.ShadowButton;

public class FollowersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowersAdapter.ViewHolder target;

  public FollowersAdapter$ViewHolder_ViewBinding(FollowersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view found has another
    // type, so the row layout must carry all eleven ids with matching view types.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // The follow toggle is taken from the unfollow id and the remove button from the block id, so
    // renaming either id in the layout breaks this binding.
    target.toggleFollow = Utils.findRequiredViewAsType(source, R.id.unfollow, "field 'toggleFollow'", GradientTextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.block, "field 'remove'", ShadowButton.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", TextView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", TextView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", TextView.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowersAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first call has already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released even while the holder object itself is
    // still referenced.
    target.picture = null;
    target.name = null;
    target.username = null;
    target.toggleFollow = null;
    target.remove = null;
    target.facebook = null;
    target.twitter = null;
    target.instagram = null;
    target.linkedin = null;
    target.email = null;
    target.sms = null;
  }
}
