/*
 * Connects an InfluencersAdapter.ViewHolder to its row layout. The constructor finds the picture,
 * name, username, follow toggle and remove view by id and stores them in the holder, and unbind
 * sets those fields back to null.
 */
package com.alvorix.app.Company.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;
import com.veeyaar.supergradienttextview.GradientTextView;

public class InfluencersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfluencersAdapter.ViewHolder target;

  public InfluencersAdapter$ViewHolder_ViewBinding(InfluencersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.toggleFollow = Utils.findRequiredViewAsType(source, R.id.toggleFollow, "field 'toggleFollow'", GradientTextView.class);
    // remove is looked up as a plain View, so unlike the fields above no type check is made for
    // it.
    target.remove = Utils.findRequiredView(source, R.id.remove, "field 'remove'");
  }

  @Override
  public void unbind() {
    InfluencersAdapter.ViewHolder target = this.target;
    // Releasing twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.username = null;
    target.toggleFollow = null;
    target.remove = null;
  }
}
