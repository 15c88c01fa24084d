/*
 * Gives a WallPostsAdapter.CViewHolder its views, looked up by id inside the inflated item view,
 * and clears them again on unbind. The constructor assigns every field in one pass, so the holder
 * can be used as soon as the binding is built. Most fields get a typed view, while playerFrame,
 * userInfo, edit, delete, share and comments stay plain Views. The likes and dislikes fields come
 * from the likesCount and dislikesCount ids.
 */
package com.alvorix.app.UserProfile.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import global.CustomViews.RelativeTimeTextView;

import tcking.github.com.giraffeplayer2.VideoView;

public class WallPostsAdapter$CViewHolder_ViewBinding implements Unbinder {
    private WallPostsAdapter.CViewHolder target;

    /**
     * Each ButterKnife required lookup fails with an exception naming the quoted field if its id
     * is missing from source, so the item layout must contain every id listed below. The typed
     * lookups also fail when a view exists but has a different class.
     */
    public WallPostsAdapter$CViewHolder_ViewBinding(WallPostsAdapter.CViewHolder target, View source) {
        this.target = target;

        target.toggleMute = Utils.findRequiredViewAsType(source, R.id.toggleMute, "field 'toggleMute'", ImageView.class);
        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", ImageView.class);
        target.playerFrame = Utils.findRequiredView(source, R.id.playerFrame, "field 'playerFrame'");
        target.previewLayout = Utils.findRequiredViewAsType(source, R.id.previewLayout, "field 'previewLayout'", FrameLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.userInfo = Utils.findRequiredView(source, R.id.userInfo, "field 'userInfo'");
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
        target.dislike = Utils.findRequiredViewAsType(source, R.id.dislike, "field 'dislike'", ImageView.class);
        target.likes = Utils.findRequiredViewAsType(source, R.id.likesCount, "field 'likes'", TextView.class);
        target.dislikes = Utils.findRequiredViewAsType(source, R.id.dislikesCount, "field 'dislikes'", TextView.class);
        target.viewsCount = Utils.findRequiredViewAsType(source, R.id.viewsCount, "field 'viewsCount'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.edit = Utils.findRequiredView(source, R.id.edit, "field 'edit'");
        target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
        target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
        target.comments = Utils.findRequiredView(source, R.id.comments, "field 'comments'");
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RelativeTimeTextView.class);
    }

    @Override
    public void unbind() {
        WallPostsAdapter.CViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleMute = null;
        target.fullScreen = null;
        target.playerFrame = null;
        target.previewLayout = null;
        target.videoView = null;
        target.userInfo = null;
        target.like = null;
        target.dislike = null;
        target.likes = null;
        target.dislikes = null;
        target.viewsCount = null;
        target.name = null;
        target.username = null;
        target.picture = null;
        target.title = null;
        target.description = null;
        target.edit = null;
        target.delete = null;
        target.share = null;
        target.comments = null;
        target.date = null;
    }
}
