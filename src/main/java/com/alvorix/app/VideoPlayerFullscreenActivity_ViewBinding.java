/*
 * Connects VideoPlayerFullscreenActivity's fields to views found under a given root and routes
 * each clickable view's clicks to the matching handler on the activity. The constructor looks up
 * each required view, casts it where the field has a narrower type, and keeps each clickable view
 * in a field so unbind can later detach its listener. unbind clears the activity's fields, removes
 * every listener, drops the held views and then runs the base class cleanup; a binding can be
 * unbound only once.
 */
package com.alvorix.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;

import tcking.github.com.giraffeplayer2.VideoView;

public class VideoPlayerFullscreenActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private VideoPlayerFullscreenActivity target;

  /**
   * Like the other view fields below, this holds a clickable view only so unbind can remove the
   * listener set on it.
   */
  private View view2131362745;

  private View view2131362403;

  private View view2131362748;

  private View view2131362406;

  private View view2131362435;

  private View view2131362370;

  private View view2131362223;

  private View view2131363368;

  private View view2131363652;

  public VideoPlayerFullscreenActivity_ViewBinding(VideoPlayerFullscreenActivity target) {
    // The one-argument form binds against the activity window's decor view, so lookups search the
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerFullscreenActivity_ViewBinding(final VideoPlayerFullscreenActivity target,
      View source) {
    // The base binding runs first and binds whatever BaseActivity declares, before this class's
    // own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming 'videoView' when the layout lacks that id
    // or the view has another type, so a layout change shows up at bind time instead of as a later
    // null.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // One view object both fills the field and receives the listener; the description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onLikePressed'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", ImageView.class);
    view2131362745 = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike, "field 'dislike' and method 'onDislikePressed'");
    target.dislike = Utils.castView(view, R.id.dislike, "field 'dislike'", ImageView.class);
    view2131362403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDislikePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likesCount, "field 'likes' and method 'onLikesCountPressed'");
    target.likes = Utils.castView(view, R.id.likesCount, "field 'likes'", TextView.class);
    view2131362748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikesCountPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dislikesCount, "field 'dislikes' and method 'onDislikesCountPressed'");
    target.dislikes = Utils.castView(view, R.id.dislikesCount, "field 'dislikes'", TextView.class);
    view2131362406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDislikesCountPressed(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // edit and delete are plain View fields, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onEditPressed'");
    target.edit = view;
    view2131362435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeletePressed'");
    target.delete = view;
    view2131362370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePressed(p0);
      }
    });
    // comments, share and userInfo have no field on the activity; the view is kept here only to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.comments, "method 'onCommentsPressed'");
    view2131362223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onSharePressed'");
    view2131363368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onUserPressed'");
    view2131363652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerFullscreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity outlives its
    // layout.
    target.videoView = null;
    target.like = null;
    target.dislike = null;
    target.likes = null;
    target.dislikes = null;
    target.name = null;
    target.picture = null;
    target.title = null;
    target.description = null;
    target.edit = null;
    target.delete = null;

    // Removing each listener drops the anonymous listener's reference back to the activity.
    view2131362745.setOnClickListener(null);
    view2131362745 = null;
    view2131362403.setOnClickListener(null);
    view2131362403 = null;
    view2131362748.setOnClickListener(null);
    view2131362748 = null;
    view2131362406.setOnClickListener(null);
    view2131362406 = null;
    view2131362435.setOnClickListener(null);
    view2131362435 = null;
    view2131362370.setOnClickListener(null);
    view2131362370 = null;
    view2131362223.setOnClickListener(null);
    view2131362223 = null;
    view2131363368.setOnClickListener(null);
    view2131363368 = null;
    view2131363652.setOnClickListener(null);
    view2131363652 = null;

    // Base cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
