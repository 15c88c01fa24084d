/*
 * Fills CViewHolder's picture and name fields from a row view and clears them again on unbind.
 * Each lookup in the constructor is required: a missing id or a view of the wrong type throws at
 * once. unbind can run only once per binding.
 */
package com.alvorix.app.UserProfile.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;
import com.veeyaar.supergradienttextview.GradientTextView;

public class ReviewedBrandsCircleAdapter$CViewHolder_ViewBinding implements Unbinder {
  private ReviewedBrandsCircleAdapter.CViewHolder target;

  public ReviewedBrandsCircleAdapter$CViewHolder_ViewBinding(ReviewedBrandsCircleAdapter.CViewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", GradientTextView.class);
  }

  @Override
  public void unbind() {
    ReviewedBrandsCircleAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.picture = null;
    target.name = null;
  }
}
