/*
 * Assigns each of ReviewsAdapter.NormalViewHolder's twelve view fields from a row view, and nulls
 * them all on unbind. Every lookup is required, so any view passed as source must contain all
 * twelve ids, each of the matching type, or construction throws. unbind clears target before the
 * fields, so it may run only once.
 */
package com.alvorix.app.UserProfile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class ReviewsAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private ReviewsAdapter.NormalViewHolder target;

  public ReviewsAdapter$NormalViewHolder_ViewBinding(ReviewsAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field and is used in the error message when that id is missing
    // or has the wrong type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
    target.dislikes = Utils.findRequiredViewAsType(source, R.id.dislikes, "field 'dislikes'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
    // findRequiredView is used without a type because reactionsLayout is declared as a plain View,
    // so any view class with this id is accepted.
    target.reactionsLayout = Utils.findRequiredView(source, R.id.reactionsLayout, "field 'reactionsLayout'");
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", ImageView.class);
    target.dislikeButton = Utils.findRequiredViewAsType(source, R.id.dislikeButton, "field 'dislikeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReviewsAdapter.NormalViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views from the holder; a new binding is needed before
    // the holder is used again.
    target.name = null;
    target.label = null;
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
  }
}
