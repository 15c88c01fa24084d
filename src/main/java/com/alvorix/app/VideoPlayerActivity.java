/*
 * Shows one video review. It takes the review from the intent, or fetches it when given only an
 * id. It then sizes and starts the player, fills in the author, title, text, date and reaction
 * state, and loads the review's comments. Server work goes through CompanyManager with this
 * activity as the callback, so each request method pairs with an onReviewRetrieved,
 * onCommentsRetrieved, onCommentAdded or onReviewDeleted handler. The review field is shared state
 * that every button handler reads. Likes, dislikes, new comments and deletion post EventBus
 * messages so other screens can update.
 */
package com.alvorix.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Company.adapters.CommentsAdapter;
import com.alvorix.app.ManageCompany.ReviewDetailsActivity;
import com.alvorix.app.User.EditReviewActivity;
import com.alvorix.app.User.dialogs.ReviewCommentsDialog;
import com.alvorix.app.User.dialogs.ShareReviewDialog;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.vansuita.gaussianblur.GaussianBlur;

import global.CustomViews.LoadManager;
import global.CustomViews.RelativeTimeTextView;
import global.Helpers.Utils;

import helpers.MyToasty;
import helpers.Util;

import java.util.ArrayList;

import networking.beans.Comment;
import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.CommentAdded;
import networking.interfaces.CommentsRetrieved;
import networking.interfaces.ReviewDeleted;
import networking.interfaces.ReviewRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

import tcking.github.com.giraffeplayer2.VideoView;

public class VideoPlayerActivity extends BaseActivity implements ReviewRetrieved, ReviewDeleted, CommentsRetrieved, CommentAdded {

    /**
     * Intent extra key for a serialized Review; when it is present it wins over REVIEW_ID and no
     * fetch is made.
     */
    public static final String REVIEW = "REVIEW";
    /**
     * Intent extra key for the review id, used only when no REVIEW extra is passed; a missing id
     * reads as 0.
     */
    public static final String REVIEW_ID = "REVIEW_ID";

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;

    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.dislike)
    ImageView dislike;
    @BindView(R.id.likesCount)
    TextView likes;
    @BindView(R.id.dislikesCount)
    TextView dislikes;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.picture)
    public ImageView picture;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.date)
    public RelativeTimeTextView postDate;

    @BindView(R.id.edit)
    public View edit;
    @BindView(R.id.delete)
    public View delete;

    @BindView(R.id.messageEditText)
    public EditText messageEditText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.mainLoadManager)
    public LoadManager mainLoadManager;

    /**
     * Current review; it is null until it comes from the intent or from onReviewRetrieved, and
     * every click handler dereferences it.
     */
    Review review;
    int reviewId;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so an anonymous
     * Target held nowhere else could be collected before the bitmap arrives.
     */
    private Target thumbnailTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        review = (Review) getIntent().getSerializableExtra(REVIEW);
        reviewId = getIntent().getIntExtra(REVIEW_ID, 0);
        // The id of a passed review overrides the id extra, so both fields agree.
        if (review != null) reviewId = review.getId();

        // With a full review the screen fills at once; otherwise it shows progress and waits for
        // onReviewRetrieved.
        if (review != null) {
            loadInfo();
        } else {
            getReview();
        }
    }

    private void getReview() {
        // Retry re-enters this method, so each attempt resets the listener and the progress state
        // before the request goes out.
        mainLoadManager.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReview();
            }
        });
        mainLoadManager.startProgress();
        // The result arrives in onReviewRetrieved, because this activity is passed as the
        // callback.
        new CompanyManager(VideoPlayerActivity.this).getReview(reviewId, VideoPlayerActivity.this);
    }

    @Override
    public void onReviewRetrieved(Review review, boolean success, String message) {
        // A success flag with a null review is treated as failure, so loadInfo never runs without
        // a review.
        if (success && review != null) {
            this.review = review;
            loadInfo();
            mainLoadManager.finishProgress(true);
        } else {
            mainLoadManager.finishProgress(false, message);
        }
    }

    /**
     * Requires review to be non-null. Sizes the player, fills the header views, then builds the
     * comment list and starts the comment fetch. initializeViews must come before getComments
     * because onCommentsRetrieved writes to the adapter it creates.
     */
    private void loadInfo() {
        // Only portrait orientation resizes the views; in landscape the layout's own sizes are
        // kept.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Fallback height of 400dp, used when the review has no usable dimensions.
            int mHeight = Util.dipToPixels(this, 400);

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            // Height scales the screen width by the video's height-to-width ratio in integer math:
            // a 1080 px wide screen and a 720x1280 video give 1080*1280/720 = 1920 px. The
            // zero-width check avoids a division by zero, and null sizes fall back to 400dp.
            if (review.getHeight() != null && review.getWidth() != null && review.getWidth() != 0) {
                layoutParams.height = (width * review.getHeight()) / review.getWidth();
            } else {
                layoutParams.height = mHeight;
            }
            videoView.setLayoutParams(layoutParams);

            // The thumbnail gets the same height as the player, computed the same way.
            FrameLayout.LayoutParams thumbnailLayoutParams = (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
            if (review.getHeight() != null && review.getWidth() != null && review.getWidth() != 0) {
                thumbnailLayoutParams.height = (width * review.getHeight()) / review.getWidth();
            } else {
                thumbnailLayoutParams.height = mHeight;
            }
            thumbnail.setLayoutParams(thumbnailLayoutParams);
        }

        String videoUrl = review.getVideoUrl();
        // Without a URL the player is not set up or started.
        if (videoUrl != null) {
            videoView.showController(true);
            videoView.getVideoInfo().setBgColor(Color.BLACK).setAspectRatio(0);
            // Playback starts as soon as the screen fills, with sound on.
            videoView.setVideoPath(videoUrl).getPlayer().start();
            videoView.getPlayer().setMute(false);
        }

        // The thumbnail shows a copy of the review's video image blurred at radius 25, drawn into
        // the thumbnail view by GaussianBlur once Picasso delivers the bitmap.
        Picasso
                .get()
                .load(review.getVideoImage())
                .into(thumbnailTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        GaussianBlur.with(VideoPlayerActivity.this)
                                .radius(25)
                                .put(bitmap, thumbnail);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });

        // Without a user, the avatar and name are hidden rather than shown empty.
        if (review.getUser() != null) {
            Utils.loadImage(review.getUser().getImage(), picture, R.drawable.no_image, R.drawable.no_image);
            name.setText("@" + review.getUser().getUsername());
            picture.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
        } else {
            picture.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
        }

        title.setText(review.getVideoTitle());
        description.setText(review.getVideoDescription());
        // Title and description stay hidden when they are null or contain only whitespace.
        title.setVisibility(review.getVideoTitle() != null && !review.getVideoTitle().trim().isEmpty() ? View.VISIBLE : View.GONE);
        description.setVisibility(review.getVideoDescription() != null && !review.getVideoDescription().trim().isEmpty() ? View.VISIBLE : View.GONE);

        postDate.setText(review.getDate() + " " + review.getTime());

        // Edit and delete are shown only when the review's author id equals the signed-in user's
        // id; reviews with no user never show them.
        edit.setVisibility(review.getUser() != null && review.getUser().getId() == getCApp().getSignedInUser().getId() ? View.VISIBLE : View.GONE);
        delete.setVisibility(review.getUser() != null && review.getUser().getId() == getCApp().getSignedInUser().getId() ? View.VISIBLE : View.GONE);

        // Counts and reaction colours are drawn from the review here, and again after each like or
        // dislike.
        refreshAction();

        initializeViews();
        getComments();
    }

    CommentsAdapter adapter;

    /**
     * Builds the comment list: a vertical layout, default item animations, the theme's list
     * divider, and a comments adapter. Also sets the keyboard action that sends a comment.
     */
    private void initializeViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Reads the theme's android list divider; styledAttributes must be recycled only after the
        // drawable is read, which is the order used below.
        final TypedArray styledAttributes = VideoPlayerActivity.this.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable listDivider = styledAttributes.getDrawable(0);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        // The divider is inset on the left by the dp15 dimension and by nothing on the other
        // sides.
        InsetDrawable insetDivider = new InsetDrawable(listDivider, padding, 0, 0, 0);
        styledAttributes.recycle();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(insetDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new CommentsAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Comment item = adapter.getItem(position);
            }
        });
        recyclerView.setAdapter(adapter);

        // The keyboard's send action takes the same path as the send button, with a null view,
        // since onSendPressed does not use its argument.
        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                if (action == EditorInfo.IME_ACTION_SEND) {
                    onSendPressed(null);
                    return true;
                } else return false;
            }
        });
    }

    /**
     * Uses the base activity's load manager rather than mainLoadManager, so comment progress and
     * retry are tracked apart from the review fetch.
     */
    private void getComments() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getComments();
            }
        });
        // The no-data view is hidden while loading and decided again from the result.
        showNoData(false);
        getLoadManager().startProgress();
        new CompanyManager(this).getReviewComments(review.getId(), this);
    }

    @Override
    public void onCommentsRetrieved(ArrayList<Comment> comments, boolean success, String message) {
        // On success the list is replaced wholesale and scrolled to its last item. A null list
        // counts as failure and shows the server message with retry.
        if (success && comments != null) {
            getLoadManager().finishProgress(true);
            adapter.setList(comments);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * Trims the message and ignores it if empty, so whitespace-only input sends nothing. Otherwise
     * it hides the keyboard, shows a "Commenting" loading dialog and posts the comment, with
     * onCommentAdded as the callback.
     */
    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        String message = messageEditText.getText().toString().trim();
        if (message.isEmpty()) return;

        dismissKeyboard();

        getDialogHelper().showLoadingDialog(this, "Commenting");
        new CompanyManager(this).addCommentToReview(review.getId(), message, this);
    }

    /**
     * The loading dialog is hidden first in both outcomes. On success the input is cleared, the
     * new comment is appended and scrolled into view, and a REVIEW_UPDATED event carries the
     * review to other screens. On failure the text stays in the box and the server message appears
     * as an error toast.
     */
    @Override
    public void onCommentAdded(Comment comment, boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        if (success && comment != null) {
            messageEditText.setText(null);
            adapter.add(comment);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            showNoData(adapter.isEmpty());

            MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_UPDATED);
            messageEvent.put("ITEM", review);
            EventBus.getDefault().post(messageEvent);
        } else {
            MyToasty.error(this, message);
        }
    }

    /**
     * Sets the review's reaction locally and fires the toggle request with no callback, so the UI
     * is redrawn at once and no reply is handled here. The REVIEW_UPDATED event then passes the
     * changed review to other screens.
     */
    @OnClick(R.id.like)
    public void onLikePressed(View view) {
        review.setReaction("like");

        new CompanyManager(this).toggleReviewLike(review.getId(), null);

        refreshAction();

        MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_UPDATED);
        messageEvent.put("ITEM", review);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Same flow as onLikePressed, using the dislike reaction and the dislike request.
     */
    @OnClick(R.id.dislike)
    public void onDislikePressed(View view) {
        review.setReaction("dislike");

        new CompanyManager(this).toggleReviewDislike(review.getId(), null);

        refreshAction();

        MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_UPDATED);
        messageEvent.put("ITEM", review);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * The comments and share dialogs both receive the current review, so they need it loaded.
     */
    @OnClick(R.id.comments)
    public void onCommentsPressed(View view) {
        new ReviewCommentsDialog().setReview(review).show(getSupportFragmentManager());
    }

    @OnClick(R.id.share)
    public void onSharePressed(View view) {
        new ShareReviewDialog().setReview(review).show(getSupportFragmentManager());
    }

    /**
     * Opens the editor with the whole review serialized under this class's REVIEW key.
     */
    @OnClick(R.id.edit)
    public void onEditPressed(View view) {
        Intent intent = new Intent(this, EditReviewActivity.class);
        intent.putExtra(VideoPlayerActivity.REVIEW, review);
        startActivity(intent);
    }

    /**
     * The loading dialog stays up until onReviewDeleted hides it.
     */
    @OnClick(R.id.delete)
    public void onDeletePressed(View view) {
        getDialogHelper().showLoadingDialog(this, "Deleting");
        new CompanyManager(this).deleteReview(review.getId(), this);
    }

    /**
     * On failure the loading dialog is replaced by an error dialog and the screen stays open. On
     * success a REVIEW_DELETED event carries the id so other screens can drop the review, then
     * this activity closes.
     */
    @Override
    public void onReviewDeleted(int id, boolean success, String message) {
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Delete Failed", message);
        } else {
            getDialogHelper().hideLoadingDialog();

            MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_DELETED);
            messageEvent.put("ID", id);
            EventBus.getDefault().post(messageEvent);

            finish();
        }
    }

    /**
     * Both count labels open the same details screen; the literal "REVIEW" equals the value of the
     * REVIEW constant.
     */
    @OnClick(R.id.likesCount)
    public void onLikesCountPressed(View view) {
        Intent intent = new Intent(this, ReviewDetailsActivity.class);
        intent.putExtra("REVIEW", review);
        startActivity(intent);
    }

    @OnClick(R.id.dislikesCount)
    public void onDislikesCountPressed(View view) {
        Intent intent = new Intent(this, ReviewDetailsActivity.class);
        intent.putExtra("REVIEW", review);
        startActivity(intent);
    }

    /**
     * Opens the author's profile, passing the review's user object under the USER key.
     */
    @OnClick(R.id.userInfo)
    public void onUserPressed(View view) {
        Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("USER", review.getUser());
        startActivity(intent);
    }

    /**
     * Writes both counts from the review and tints the two icons. "like" tints like with
     * colorSchema22 and dislike black, "dislike" does the reverse, and any other reaction leaves
     * both black. getReaction must not return null, since a switch on a null string throws
     * NullPointerException.
     */
    private void refreshAction() {
        likes.setText(String.valueOf(review.getLikesCount()));
        dislikes.setText(String.valueOf(review.getDislikesCount()));

        switch (review.getReaction()) {
            case "like":
                like.setColorFilter(ContextCompat.getColor(this, R.color.colorSchema22));
                dislike.setColorFilter(ContextCompat.getColor(this, R.color.black));
                break;
            case "dislike":
                like.setColorFilter(ContextCompat.getColor(this, R.color.black));
                dislike.setColorFilter(ContextCompat.getColor(this, R.color.colorSchema22));
                break;
            default:
                like.setColorFilter(ContextCompat.getColor(this, R.color.black));
                dislike.setColorFilter(ContextCompat.getColor(this, R.color.black));
                break;
        }
    }
}
