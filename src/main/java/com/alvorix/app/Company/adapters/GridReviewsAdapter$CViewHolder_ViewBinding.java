/*
 * Connects a GridReviewsAdapter.CViewHolder to the views of its cell layout. The constructor looks
 * up the thumbnail, logo and rating bar by id and stores them in the holder's fields, and unbind
 * clears those fields and the held target.
 */
package com.alvorix.app.Company.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GridReviewsAdapter$CViewHolder_ViewBinding implements Unbinder {
  private GridReviewsAdapter.CViewHolder target;

  public GridReviewsAdapter$CViewHolder_ViewBinding(GridReviewsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is not in the layout or
    // the view has another type.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    GridReviewsAdapter.CViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.logo = null;
    target.ratingBar = null;
  }
}
