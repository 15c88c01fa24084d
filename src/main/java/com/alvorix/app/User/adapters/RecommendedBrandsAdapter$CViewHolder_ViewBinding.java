/*
 * Fills the picture and name fields of a RecommendedBrandsAdapter.CViewHolder from the item view
 * by ID and clears them on unbind.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class RecommendedBrandsAdapter$CViewHolder_ViewBinding implements Unbinder {
  private RecommendedBrandsAdapter.CViewHolder target;

  public RecommendedBrandsAdapter$CViewHolder_ViewBinding(RecommendedBrandsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // Both IDs must exist with the stated types, or building the holder throws.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendedBrandsAdapter.CViewHolder target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
  }
}
