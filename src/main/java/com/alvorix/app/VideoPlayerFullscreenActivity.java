/*
 * Shows one review's video full screen with its author, title, description and like and dislike
 * counts, and lets the viewer react, comment, share, edit, delete or open related screens.
 * onCreate reads the Review from the REVIEW extra, starts playback, loads a blurred cover and
 * fills every view, and all later handlers work on that same review field. A reaction updates the
 * review locally, sends a request through CompanyManager, redraws the counters with refreshAction
 * and posts a REVIEW_UPDATED event carrying the review. Deletion is asynchronous: onDeletePressed
 * shows a loading dialog, and onReviewDeleted closes it, posts REVIEW_DELETED and finishes the
 * activity.
 */
package com.alvorix.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.ManageCompany.ReviewDetailsActivity;
import com.alvorix.app.User.EditReviewActivity;
import com.alvorix.app.User.dialogs.ReviewCommentsDialog;
import com.alvorix.app.User.dialogs.ShareReviewDialog;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.vansuita.gaussianblur.GaussianBlur;

import global.Helpers.Utils;

import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewDeleted;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

import tcking.github.com.giraffeplayer2.VideoView;

public class VideoPlayerFullscreenActivity extends BaseActivity implements ReviewDeleted {

    /**
     * Intent extra key under which the caller must put a serializable Review; onCreate reads the
     * review's fields straight away, so the extra has to be present.
     */
    public static final String REVIEW = "REVIEW";
    @BindView(R.id.videoView)
    VideoView videoView;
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
    @BindView(R.id.edit)
    public View edit;
    @BindView(R.id.delete)
    public View delete;

    /**
     * Set once in onCreate, then read and changed in place by the click handlers.
     */
    Review review;
    /**
     * Kept in a field because Picasso holds only a weak reference to a Target; a local one could
     * be collected before the bitmap arrives, and the cover would never be set.
     */
    Target target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_fullscreen);
        ButterKnife.bind(this);
        review = (Review)getIntent().getSerializableExtra(REVIEW);

        String url = review.getVideoUrl();
        // Playback starts only when the review has a video URL; without one the player stays idle,
        // but the cover and text still load.
        if (url != null) {
            videoView.showController(true);
            videoView.getVideoInfo().setBgColor(Color.BLACK).setAspectRatio(0);
            // Playback starts at once, and sound is switched on afterwards on the player that
            // setVideoPath set up.
            videoView.setVideoPath(url).getPlayer().start();
            videoView.getPlayer().setMute(false);
        }

        // Blurred preview image as the player's cover
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Blurs the downloaded preview at radius 25 and puts the blurred bitmap into the
                // player's cover view.
                GaussianBlur.with(VideoPlayerFullscreenActivity.this)
                        .radius(25)
                        .put(bitmap, videoView.getCoverView());
            }

            // On a failed download the cover stays as it was; nothing is shown or logged.
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.get().load(review.getVideoImage()).into(target);

        // The author row appears only when the review has a user; the name gets an "@" prefix, so
        // the username "reviewer" shows as "@reviewer".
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
        // Title and description are hidden when they are null or only whitespace, so a value of "
        // " counts as empty.
        title.setVisibility(review.getVideoTitle() != null && !review.getVideoTitle().trim().isEmpty() ? View.VISIBLE : View.GONE);
        description.setVisibility(review.getVideoDescription() != null && !review.getVideoDescription().trim().isEmpty() ? View.VISIBLE : View.GONE);
        // Edit and delete appear only when the review's user id equals the signed-in user's id; a
        // review with no user shows neither.
        edit.setVisibility(review.getUser() != null && review.getUser().getId() == getCApp().getSignedInUser().getId() ? View.VISIBLE : View.GONE);
        delete.setVisibility(review.getUser() != null && review.getUser().getId() == getCApp().getSignedInUser().getId() ? View.VISIBLE : View.GONE);
        // Fills the counters and tints the reaction icons from the review's current values.
        refreshAction();
    }

    @OnClick(R.id.like)
    public void onLikePressed (View view) {
        // The local reaction is set before any reply arrives; the null callback means the
        // request's result is not observed here, and the counters come from the review's own
        // counts.
        review.setReaction("like");
        new CompanyManager(this).toggleReviewLike(review.getId(), null);
        refreshAction();

        // Posts the changed review under the key ITEM on the default EventBus for any subscriber.
        MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_UPDATED);
        messageEvent.put("ITEM", review);
        EventBus.getDefault().post(messageEvent);
    }

    @OnClick(R.id.dislike)
    public void onDislikePressed (View view) {
        // Mirrors onLikePressed with the dislike reaction and request.
        review.setReaction("dislike");
        new CompanyManager(this).toggleReviewDislike(review.getId(), null);
        refreshAction();

        MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_UPDATED);
        messageEvent.put("ITEM", review);
        EventBus.getDefault().post(messageEvent);
    }

    @OnClick(R.id.comments)
    public void onCommentsPressed (View view) {
        new ReviewCommentsDialog().setReview(review).show(getSupportFragmentManager());
    }

    @OnClick(R.id.share)
    public void onSharePressed (View view) {
        new ShareReviewDialog().setReview(review).show(getSupportFragmentManager());
    }

    @OnClick(R.id.edit)
    public void onEditPressed (View view) {
        Intent intent = new Intent(this, EditReviewActivity.class);
        // The literal "REVIEW" key is the same string as this class's REVIEW constant.
        intent.putExtra("REVIEW", review);
        startActivity(intent);
    }

    @OnClick(R.id.delete)
    public void onDeletePressed(View view) {
        // This activity is passed as the ReviewDeleted listener, so onReviewDeleted is the
        // callback that closes this dialog.
        getDialogHelper().showLoadingDialog(this,"Deleting");
        new CompanyManager(this).deleteReview(review.getId(), this);
    }

    @Override
    public void onReviewDeleted(int id, boolean success, String message) {
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Delete Failed", message);
            return;
        }

        getDialogHelper().hideLoadingDialog();
        MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_DELETED);
        messageEvent.put("ID", id);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @OnClick(R.id.likesCount)
    public void onLikesCountPressed(View view) {
        // Both counters open the same details screen with the whole review.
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

    @OnClick(R.id.userInfo)
    public void onUserPressed(View view) {
        Intent intent = new Intent(this, UserProfileActivity.class);
        // Opens the author's profile, passing the review's user under USER.
        intent.putExtra("USER", review.getUser());
        startActivity(intent);
    }

    /**
     * Writes both counts, then tints the chosen reaction with colorSchema22 and the other one
     * black; any reaction other than "like" or "dislike" leaves both icons black.
     */
    private void refreshAction () {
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
        }
    }
}
