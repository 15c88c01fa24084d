/*
 * Binds the twelve view fields of FollowersAdapter.CViewHolder to the row's child views by ID, and
 * clears them again on unbind. The constructor runs on the UI thread with the row's root view, and
 * unbind may be called only once per binding.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class FollowersAdapter$CViewHolder_ViewBinding implements Unbinder {
  private FollowersAdapter.CViewHolder target;

  @UiThread
  public FollowersAdapter$CViewHolder_ViewBinding(FollowersAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing ID or a view of the wrong class throws at bind time with
    // the field named in the message, instead of leaving the field null.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // The three action buttons are looked up without a type check because their fields are
    // declared as View.
    target.unfollow = Utils.findRequiredView(source, R.id.unfollow, "field 'unfollow'");
    target.block = Utils.findRequiredView(source, R.id.block, "field 'block'");
    target.unblock = Utils.findRequiredView(source, R.id.unblock, "field 'unblock'");
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", TextView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", TextView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", TextView.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields, so a second unbind call fails with
    // IllegalStateException instead of clearing the fields twice.
    FollowersAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.picture = null;
    target.name = null;
    target.username = null;
    target.unfollow = null;
    target.block = null;
    target.unblock = null;
    target.facebook = null;
    target.twitter = null;
    target.instagram = null;
    target.linkedin = null;
    target.email = null;
    target.sms = null;
  }
}
