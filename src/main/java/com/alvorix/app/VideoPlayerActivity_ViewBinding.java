/*
 * Connects VideoPlayerActivity's annotated fields and click handlers to views under a root view,
 * and undoes this in unbind. Plain views are found and assigned directly. Clickable views are
 * found, cast where the activity keeps a field, stored here, and given a listener that forwards to
 * the activity's method. The stored references let unbind detach each listener; unbind must follow
 * construction and runs only once.
 */
package com.alvorix.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;

import global.CustomViews.LoadManager;
import global.CustomViews.RelativeTimeTextView;

import tcking.github.com.giraffeplayer2.VideoView;

public class VideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private VideoPlayerActivity target;

    /**
     * References to every clicked view, kept only so unbind can remove their listeners; send,
     * comments, share and userInfo have no matching field in the activity.
     */
    private View likeView;
    private View dislikeView;
    private View likesCountView;
    private View dislikesCountView;
    private View editView;
    private View deleteView;
    private View sendView;
    private View commentsView;
    private View shareView;
    private View userInfoView;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout.
     */
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing or wrongly typed view makes ButterKnife throw with the
     * quoted description in the message, so layout ids and field types must match these calls.
     */
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        // The view variable is reused for each clickable lookup: the view is found once, cast into
        // the activity field, remembered here, then wired.
        View view;
        view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onLikePressed'");
        target.like = Utils.castView(view, R.id.like, "field 'like'", ImageView.class);
        likeView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // does not call onLikePressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikePressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dislike, "field 'dislike' and method 'onDislikePressed'");
        target.dislike = Utils.castView(view, R.id.dislike, "field 'dislike'", ImageView.class);
        dislikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDislikePressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.likesCount, "field 'likes' and method 'onLikesCountPressed'");
        target.likes = Utils.castView(view, R.id.likesCount, "field 'likes'", TextView.class);
        likesCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikesCountPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dislikesCount, "field 'dislikes' and method 'onDislikesCountPressed'");
        target.dislikes = Utils.castView(view, R.id.dislikesCount, "field 'dislikes'", TextView.class);
        dislikesCountView = view;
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
        target.postDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'postDate'", RelativeTimeTextView.class);
        // edit and delete are declared as plain View in the activity, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onEditPressed'");
        target.edit = view;
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeletePressed'");
        target.delete = view;
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeletePressed(p0);
            }
        });
        target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mainLoadManager = Utils.findRequiredViewAsType(source, R.id.mainLoadManager, "field 'mainLoadManager'", LoadManager.class);
        // These views only carry click handlers, so the lookup description names just the method.
        view = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comments, "method 'onCommentsPressed'");
        commentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentsPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onSharePressed'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSharePressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userInfo, "method 'onUserPressed'");
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.videoView = null;
        target.thumbnail = null;
        target.like = null;
        target.dislike = null;
        target.likes = null;
        target.dislikes = null;
        target.name = null;
        target.picture = null;
        target.title = null;
        target.description = null;
        target.postDate = null;
        target.edit = null;
        target.delete = null;
        target.messageEditText = null;
        target.recyclerView = null;
        target.mainLoadManager = null;

        // Each listener is removed before its reference is dropped, so a later click cannot reach
        // the activity through a cleared binding.
        likeView.setOnClickListener(null);
        likeView = null;
        dislikeView.setOnClickListener(null);
        dislikeView = null;
        likesCountView.setOnClickListener(null);
        likesCountView = null;
        dislikesCountView.setOnClickListener(null);
        dislikesCountView = null;
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        commentsView.setOnClickListener(null);
        commentsView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;

        // The base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
