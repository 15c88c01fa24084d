/*
 * Attaches a ReviewsListAdapter.CViewHolder to the views of one review row and later detaches it.
 * The constructor finds each view by id under the row and assigns it to the holder's field of the
 * same name. It checks the class of every view except the reactions container. unbind nulls the
 * same fields and the held target.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewsListAdapter$CViewHolder_ViewBinding implements Unbinder {
  private ReviewsListAdapter.CViewHolder target;

  public ReviewsListAdapter$CViewHolder_ViewBinding(ReviewsListAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails when the id is absent from the row. The typed form also fails when
    // the view is not an instance of the given class, for example a ratingBar that is not a
    // MaterialRatingBar. The quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
    target.dislikes = Utils.findRequiredViewAsType(source, R.id.dislikes, "field 'dislikes'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
    // reactionsLayout is kept as a plain View, so its widget type is not checked.
    target.reactionsLayout = Utils.findRequiredView(source, R.id.reactionsLayout, "field 'reactionsLayout'");
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", ImageView.class);
    target.dislikeButton = Utils.findRequiredViewAsType(source, R.id.dislikeButton, "field 'dislikeButton'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    ReviewsListAdapter.CViewHolder target = this.target;
    // Because target is cleared right after this check, unbinding twice throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.picture = null;
    target.date = null;
    target.likes = null;
    target.dislikes = null;
    target.comments = null;
    target.views = null;
    target.playButton = null;
    target.reactionsLayout = null;
    target.likeButton = null;
    target.dislikeButton = null;
    target.ratingBar = null;
  }
}
