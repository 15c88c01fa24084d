/*
 * Binds a follower row's picture, name, username, follow and remove views to
 * ShareReviewAdapter.CViewHolder, and clears them on unbind.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvorix.app.R;

public class ShareReviewAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder filled here and released by unbind.
   */
  private ShareReviewAdapter.CViewHolder target;

  public ShareReviewAdapter$CViewHolder_ViewBinding(ShareReviewAdapter.CViewHolder target, View source) {
    this.target = target;

    // Typed lookups for the picture and the two text views throw if the id is absent or the view's
    // type differs.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // toggleFollow and remove are fetched as plain View with no type check, so any widget with
    // these ids fits. A missing one still throws.
    target.toggleFollow = Utils.findRequiredView(source, R.id.toggleFollow, "field 'toggleFollow'");
    target.remove = Utils.findRequiredView(source, R.id.remove, "field 'remove'");
  }

  @Override
  public void unbind() {
    ShareReviewAdapter.CViewHolder target = this.target;
    // Only the first unbind succeeds. All five fields are nulled after target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.username = null;
    target.toggleFollow = null;
    target.remove = null;
  }
}
