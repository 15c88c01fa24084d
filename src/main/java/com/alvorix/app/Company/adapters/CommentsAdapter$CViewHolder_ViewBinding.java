/*
 * ButterKnife binding for CommentsAdapter.CViewHolder. The constructor finds each row view by its
 * ID and stores it in the holder's matching public field; a missing view or a view of the wrong
 * type makes findRequiredViewAsType throw. unbind clears those fields and may run only once.
 */
package com.alvorix.app.Company.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.RelativeTimeTextView;

public class CommentsAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private CommentsAdapter.CViewHolder target;

  public CommentsAdapter$CViewHolder_ViewBinding(CommentsAdapter.CViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when the view is absent or of
    // another type.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likesCount, "field 'likesCount'", TextView.class);
    target.dislikesCount = Utils.findRequiredViewAsType(source, R.id.dislikesCount, "field 'dislikesCount'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RelativeTimeTextView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", ImageView.class);
    target.dislikeButton = Utils.findRequiredViewAsType(source, R.id.dislikeButton, "field 'dislikeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.CViewHolder target = this.target;
    // A second unbind call throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.comment = null;
    target.likesCount = null;
    target.dislikesCount = null;
    target.date = null;
    target.likeButton = null;
    target.dislikeButton = null;
  }
}
