/*
 * Binds a CampaignOffersAdapter.CViewHolder to its row view with nine typed lookups, for the two
 * images and seven text views, plus one untyped lookup for the applied marker. Every lookup is
 * required, so the row layout must contain each id with a matching view type. unbind can run only
 * once and nulls all ten fields.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class CampaignOffersAdapter$CViewHolder_ViewBinding implements Unbinder {
  private CampaignOffersAdapter.CViewHolder target;

  public CampaignOffersAdapter$CViewHolder_ViewBinding(CampaignOffersAdapter.CViewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.userPicture, "field 'userPicture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", TextView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", TextView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", TextView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", TextView.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", TextView.class);
    // No type check here, to match the plain View field, so any view class with this id is
    // accepted.
    target.applied = Utils.findRequiredView(source, R.id.applied, "field 'applied'");
  }

  @Override
  public void unbind() {
    CampaignOffersAdapter.CViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.userPicture = null;
    target.name = null;
    target.username = null;
    target.budget = null;
    target.facebook = null;
    target.twitter = null;
    target.instagram = null;
    target.linkedin = null;
    target.applied = null;
  }
}
