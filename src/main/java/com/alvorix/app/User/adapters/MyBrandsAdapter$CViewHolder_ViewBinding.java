/*
 * Looks up each view of a MyBrandsAdapter.CViewHolder in the given item view by ID and stores it
 * in the holder's public field, then clears those fields again in unbind. The constructor does
 * every lookup at once, and unbind may run only once after it.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class MyBrandsAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets it to null, which is how a second unbind is detected.
   */
  private MyBrandsAdapter.CViewHolder target;

  public MyBrandsAdapter$CViewHolder_ViewBinding(MyBrandsAdapter.CViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent or the view has another
    // type. The item layout must therefore carry all thirteen IDs with the stated types.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.slug = Utils.findRequiredViewAsType(source, R.id.slug, "field 'slug'", TextView.class);
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
    target.reviews = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'reviews'", TextView.class);
    target.influencers = Utils.findRequiredViewAsType(source, R.id.influencers, "field 'influencers'", TextView.class);
    target.createDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'createDate'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    // edit and websiteLayout are kept as plain View, so no type check is made for them.
    target.edit = Utils.findRequiredView(source, R.id.edit, "field 'edit'");
    target.websiteLayout = Utils.findRequiredView(source, R.id.websiteLayout, "field 'websiteLayout'");
    target.verified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'verified'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBrandsAdapter.CViewHolder target = this.target;
    // A repeat call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call. The local copy is
    // still used for the nulling below.
    this.target = null;

    target.picture = null;
    target.name = null;
    target.slug = null;
    target.followers = null;
    target.reviews = null;
    target.influencers = null;
    target.createDate = null;
    target.country = null;
    target.website = null;
    target.position = null;
    target.edit = null;
    target.websiteLayout = null;
    target.verified = null;
  }
}
