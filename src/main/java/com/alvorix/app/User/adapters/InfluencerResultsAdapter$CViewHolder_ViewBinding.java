/*
 * Binds seven fields of an InfluencerResultsAdapter row holder to views found in the inflated row:
 * picture, name, username and four social count views. Each lookup checks both that the view is
 * present and its type, and throws if either fails. The row layout must therefore contain all
 * seven ids with matching view types.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class InfluencerResultsAdapter$CViewHolder_ViewBinding implements Unbinder {
  private InfluencerResultsAdapter.CViewHolder target;

  public InfluencerResultsAdapter$CViewHolder_ViewBinding(InfluencerResultsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", TextView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", TextView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", TextView.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once. The first call nulls target and the next throws, and clearing the
    // fields stops the holder from keeping the row views.
    InfluencerResultsAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.username = null;
    target.facebook = null;
    target.twitter = null;
    target.instagram = null;
    target.linkedin = null;
  }
}
