/*
 * Shows a scrolling list of video reviews, one card per review, with the author, date, title,
 * reaction counts and a video player, and auto-plays the video that is most on screen. A list of
 * ReviewHolder entries runs parallel to the base adapter's items and holds each review's mute
 * flag. Every list-changing override keeps the two lists in the same order and size, because
 * binding and playback both index by position. The scroll listener picks the visible item,
 * play(int) starts its video and records activeViewPosition and ready, and onPause, onResume and
 * play() then act on that recorded item. Clicks open other screens, post reaction changes or pass
 * deletion to a PostActionListener.
 */
package com.alvorix.app.UserProfile.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.CApp;
import com.alvorix.app.ManageCompany.ReviewDetailsActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.EditReviewActivity;
import com.alvorix.app.User.dialogs.ReviewCommentsDialog;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.alvorix.app.VideoPlayerFullscreenActivity;

import global.CustomViews.RelativeTimeTextView;
import global.Helpers.Utils;

import helpers.CLog;
import helpers.IntentLaunchers;
import helpers.Util;

import java.util.ArrayList;

import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

import tcking.github.com.giraffeplayer2.VideoView;

public class WallPostsAdapter extends BaseRecyclerViewAdapter<Review> {

    /**
     * Receives delete taps. Until setPostActionListener is called it is null, and delete taps then
     * do nothing.
     */
    PostActionListener postActionListener;

    public interface PostActionListener {
        void onDeletePressed(Review review);
    }

    /**
     * Holds one entry per review, in the same order as the adapter's list, so that entry i here
     * describes item i there.
     */
    ArrayList<ReviewHolder> reviewHolders = new ArrayList<>();
    /**
     * Card height in pixels, used when a review has no usable size. The constructor sets it to 400
     * dp.
     */
    int defaultHeight = 0;
    /**
     * Screen width in pixels. The preview height is scaled from it so a card fills the width at
     * the video's aspect ratio.
     */
    int defaultWidth = 0;
    /**
     * Mute state copied into each ReviewHolder at the moment it is built.
     */
    boolean defaultMute = true;


    /**
     * The context must be an Activity, because the screen width is read through its window
     * manager. Any other context type fails the cast below.
     */
    public WallPostsAdapter(Context context) {
        super(context);
        defaultHeight = Util.dipToPixels(getContext(), 400);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        defaultWidth = displayMetrics.widthPixels;
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wall_review, parent, false);
        CViewHolder vh = new CViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        final CViewHolder vh = (CViewHolder) h;
        final ReviewHolder reviewHolder = reviewHolders.get(position);
        final Review review = getItem(position);
        // With no user, the avatar, name and username are hidden, so a recycled card does not keep
        // showing the previous author.
        if (review.getUser() != null) {
            Utils.loadImage(review.getUser().getImage(), vh.picture, R.drawable.no_image, R.drawable.no_image);
            vh.name.setText(review.getUser().getName());
            vh.username.setText("@" + review.getUser().getUsername());
            vh.picture.setVisibility(View.VISIBLE);
            vh.name.setVisibility(View.VISIBLE);
            vh.username.setVisibility(View.VISIBLE);
        } else {
            vh.username.setVisibility(View.GONE);
            vh.picture.setVisibility(View.GONE);
            vh.name.setVisibility(View.GONE);
        }

        // Joins date and time with a space and then trims. With date D only the text is D, with
        // both it is D T, and with neither it is empty.
        String date = "";

        if (review.getDate() != null)
            date += review.getDate() + " ";

        if (review.getTime() != null)
            date += review.getTime();

        vh.date.setText(date.trim());

        //Set Ratios

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.previewLayout.getLayoutParams();
        // A missing or zero dimension falls back to the default height, which also keeps the
        // division below from dividing by zero.
        if (review.getHeight() == null || review.getWidth() == null || review.getHeight() == 0 || review.getWidth() == 0)
            params.height = defaultHeight;
        else {
            // Integer arithmetic scales the stored height-to-width ratio to the screen width. On a
            // 1080-pixel screen, a review 1920 wide and 1080 high gives 1080 * 1080 / 1920 = 607
            // pixels.
            params.height = (defaultWidth * review.getHeight()) / review.getWidth();
        }

        vh.previewLayout.setLayoutParams(params);

        // Tags the player with this position; play(int) sets the same fingerprint before it starts
        // a video.
        vh.videoView.setFingerprint(position);

        vh.videoView.showController(false);

        vh.videoView.getVideoInfo()
                .setBgColor(Color.BLACK)
                .setAspectRatio(1);
        Util.loadImage(review.getVideoImage(), vh.videoView.getCoverView(), R.drawable.rect_black, R.drawable.rect_black);
        // The icon follows the mute flag kept in ReviewHolder rather than in the view, so the
        // setting survives view recycling.
        vh.toggleMute.setImageResource(reviewHolder.mute ? R.drawable.ic_muted : R.drawable.ic_unmuted);

        vh.toggleMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the per-item flag and applies it to the player only if one exists yet.
                // Otherwise play(int) applies the flag when it starts the video.
                reviewHolder.mute = !reviewHolder.mute;

                vh.toggleMute.setImageResource(reviewHolder.mute ? R.drawable.ic_muted : R.drawable.ic_unmuted);

                if(vh.videoView.getPlayer() != null)
                    vh.videoView.getPlayer().setMute(reviewHolder.mute);
            }
        });
        vh.fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoPlayerFullscreenActivity.class);
                intent.putExtra("REVIEW", review);
                getContext().startActivity(intent);
            }
        });
        vh.title.setText(review.getVideoTitle());
        vh.description.setText(review.getVideoDescription());

        vh.title.setVisibility(review.getVideoTitle() != null && !review.getVideoTitle().trim().isEmpty() ? View.VISIBLE : View.GONE);
        vh.description.setVisibility(review.getVideoDescription() != null && !review.getVideoDescription().trim().isEmpty() ? View.VISIBLE : View.GONE);

        // Edit stays hidden. Delete is shown only when the review's author id equals the signed-in
        // user's id.
        vh.edit.setVisibility(View.GONE);
        vh.delete.setVisibility(review.getUser() != null && review.getUser().getId() == ((CApp) getContext().getApplicationContext()).getSignedInUser().getId() ? View.VISIBLE : View.GONE);

        vh.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditReviewActivity.class);
                intent.putExtra("REVIEW", review);
                getContext().startActivity(intent);
            }
        });

        vh.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLaunchers.startShareTextActivity(getContext(), review.getVideoTitle(), review.getLink());
            }
        });

        vh.userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", review.getUser());
                getContext().startActivity(intent);
            }
        });

        refreshAction(vh, review);

        vh.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reaction is set locally before the request so refreshAction can recolour the
                // icons at once. The displayed counts are taken from the review unchanged.
                review.setReaction("like");
                //Send like
                new CompanyManager(getContext()).toggleReviewLike(review.getId(), null);
                refreshAction(vh, review);
                //Send notification to broadcast about review changes
                MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_UPDATED);
                messageEvent.put("ITEM", review);
                EventBus.getDefault().post(messageEvent);
            }
        });
        vh.dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                review.setReaction("dislike");
                //Send Dislike
                new CompanyManager(getContext()).toggleReviewDislike(review.getId(), null);
                refreshAction(vh, review);
                //Send notification to broadcast about review changes
                MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_UPDATED);
                messageEvent.put("ITEM", review);
                EventBus.getDefault().post(messageEvent);
            }
        });

        vh.comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReviewCommentsDialog().setReview(review).show(getContext());
            }
        });
        vh.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion itself is left to the listener; the adapter removes nothing at this
                // point.
                if (postActionListener != null)
                    postActionListener.onDeletePressed(review);
            }
        });

        // Both count labels open the same details screen for this review.
        vh.likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReviewDetailsActivity.class);
                intent.putExtra("REVIEW", review);
                getContext().startActivity(intent);
            }
        });

        vh.dislikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReviewDetailsActivity.class);
                intent.putExtra("REVIEW", review);
                getContext().startActivity(intent);
            }
        });

        vh.playerFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video area acts as a tap on the mute button, so it toggles sound for
                // this item.
                vh.toggleMute.performClick();
            }
        });
    }

    /**
     * Writes the three counts and tints the like and dislike icons: the chosen reaction gets
     * colorSchema22 and the other icon black, and any other value leaves both black. getReaction
     * must not return null, because a switch on a null String throws.
     */
    private void refreshAction(CViewHolder vh, Review review) {
        vh.likes.setText(String.valueOf(review.getLikesCount()));
        vh.dislikes.setText(String.valueOf(review.getDislikesCount()));
        vh.viewsCount.setText(String.valueOf(review.getViewsCount()));

        switch (review.getReaction()) {
            case "like":
                vh.like.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema22));
                vh.dislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
                break;
            case "dislike":
                vh.like.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
                vh.dislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema22));
                break;
            default:
                vh.like.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
                vh.dislike.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    public void setPostActionListener(PostActionListener postActionListener) {
        this.postActionListener = postActionListener;
    }

    @Override
    public void setList(ArrayList<Review> list) {
        super.setList(list);
        reviewHolders.clear();
        for (Review report : list) {
            reviewHolders.add(new ReviewHolder(report));
        }
    }

    @Override
    public void addAll(ArrayList<Review> list) {
        super.addAll(list);
        for (Review report : list) {
            reviewHolders.add(new ReviewHolder(report));
        }
    }

    @Override
    public void add(Review item) {
        super.add(item);
        reviewHolders.add(new ReviewHolder(item));
    }

    @Override
    public void clear() {
        super.clear();
        reviewHolders.clear();
    }

    @Override
    public void remove(Review item) {
        int index = list.indexOf(item);
        if (index == -1)
            return;
        list.remove(index);
        reviewHolders.remove(index);
    }

    /**
     * View references for one card, filled by ButterKnife through the generated binding class. The
     * fields are package-private or public so that class can assign them.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.toggleMute)
        ImageView toggleMute;
        @BindView(R.id.fullScreen)
        ImageView fullScreen;
        @BindView(R.id.playerFrame)
        View playerFrame;
        @BindView(R.id.previewLayout)
        FrameLayout previewLayout;
        @BindView(R.id.videoView)
        VideoView videoView;
        @BindView(R.id.userInfo)
        View userInfo;
        @BindView(R.id.like)
        ImageView like;
        @BindView(R.id.dislike)
        ImageView dislike;
        @BindView(R.id.likesCount)
        TextView likes;
        @BindView(R.id.dislikesCount)
        TextView dislikes;
        @BindView(R.id.viewsCount)
        TextView viewsCount;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.username)
        public TextView username;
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
        @BindView(R.id.share)
        public View share;
        @BindView(R.id.comments)
        View comments;
        @BindView(R.id.date)
        public RelativeTimeTextView date;
        public CViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Per-item playback state that outlives view recycling. mute is read from defaultMute when the
     * holder is built, so setDefaultMute affects only holders created afterwards.
     */
    private class ReviewHolder {

        Review review;
        boolean mute = defaultMute;

        public ReviewHolder(Review review) {
            this.review = review;
        }

        public Review getReview() {
            return review;
        }

        public boolean isMute() {
            return mute;
        }
    }


    /**
     * Takes effect only for holders built by later setList, addAll or add calls; existing entries
     * keep their flag.
     */
    public void setDefaultMute(boolean defaultMute) {
        this.defaultMute = defaultMute;
    }


    /**
     * Set when the adapter is attached. Until then getVisiblePosition returns -1, and onPause and
     * onResume do nothing.
     */
    RecyclerView mRecyclerView;
    RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = Math.max(getVisiblePosition() - 1, 0);
                play(position);
            }

        };
        mRecyclerView.addOnScrollListener(scrollListener);

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Removes the listener added on attach, so a detached list no longer triggers playback.
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * Returns the layout position of the item to treat as visible. That is -1 with no
     * RecyclerView, otherwise the first fully visible item, otherwise the only partly visible one,
     * otherwise whichever of the first and last visible items shows more of its video's height.
     */
    private int getVisiblePosition() {

        if (mRecyclerView == null)
            return -1;

        // Requires a LinearLayoutManager; any other manager type fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        int firstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition();

        if (firstCompletelyVisibleItemPosition != -1)
            return firstCompletelyVisibleItemPosition;
        else {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            if (firstVisibleItemPosition == lastVisibleItemPosition)
                return firstVisibleItemPosition;

            // Compares only the video views, not whole cards. Screen coordinates are used so the
            // RecyclerView's own rectangle can be intersected with each video.
            VideoView first = layoutManager.findViewByPosition(firstVisibleItemPosition).findViewById(R.id.videoView);
            VideoView second = layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.videoView);
            final int[] location1 = new int[2];
            final int[] location2 = new int[2];
            final int[] location = new int[2];
            first.getLocationOnScreen(location1);
            second.getLocationOnScreen(location2);
            mRecyclerView.getLocationOnScreen(location);

            //viewRect1
            int left1 = location1[0];
            int top1 = location1[1];
            int right1 = left1 + first.getMeasuredWidth();
            int bottom1 = top1 + first.getMeasuredHeight();
            Rect viewRect1 = new Rect(left1, top1, right1, bottom1);


            //viewRect2
            int left2 = location2[0];
            int top2 = location2[1];
            int right2 = left2 + second.getMeasuredWidth();
            int bottom2 = top2 + second.getMeasuredHeight();
            Rect viewRect2 = new Rect(left2, top2, right2, bottom2);

            //mRecyclerViewRect
            int left = location[0];
            int top = location[1];
            int right = left + mRecyclerView.getMeasuredWidth();
            int bottom = top + mRecyclerView.getMeasuredHeight();
            Rect mRecyclerViewRect1 = new Rect(left, top, right, bottom);
            // Each copy of the RecyclerView rectangle is narrowed to its overlap with one video.
            mRecyclerViewRect1.intersect(viewRect1);

            Rect mRecyclerViewRect2 = new Rect(left, top, right, bottom);
            mRecyclerViewRect2.intersect(viewRect2);

            // Example: if 200 pixels of the first video and 500 of the last lie inside the list,
            // 200 < 500 returns the last item. Equal heights return the first.
            if (mRecyclerViewRect1.bottom - mRecyclerViewRect1.top < mRecyclerViewRect2.bottom - mRecyclerViewRect2.top)
                return lastVisibleItemPosition;
            else
                return firstVisibleItemPosition;
        }
    }


    /**
     * Index into reviewHolders of the item whose video was last started. It stays -1 until
     * play(int) succeeds.
     */
    int activeViewPosition = -1;
    /**
     * True after the active item's video was set up without an exception. onResume reloads the
     * video when this is false, and play() keeps retrying while it is false.
     */
    boolean ready = false;

    /**
     * Starts the video of the item at this index, found in the layout at position + 1, and records
     * it as active. Returning early for the active index keeps each scroll event from restarting
     * the same video; ready then keeps its earlier value.
     */
    private void play(int position) {

        if (activeViewPosition == position)
            return;

        CLog.e(TAG, "onScrolled: firstCompletelyVisibleItemPosition : " + position);

        try {
            ReviewHolder reviewHolder = reviewHolders.get(position);
            String videoUrl = reviewHolder.getReview().getVideoUrl();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

            // If that row is not laid out, findViewByPosition returns null and this line throws.
            // The catch below then leaves activeViewPosition unchanged, so a later call tries
            // again.
            VideoView videoView = layoutManager.findViewByPosition(position + 1).findViewById(R.id.videoView);

            // An item with no video URL still becomes active, with nothing started.
            if (videoUrl != null) {
                videoView
                        .setVideoPath(videoUrl)
                        .setFingerprint(position)
                        .getPlayer().start();
                videoView.getPlayer().setMute(reviewHolder.isMute());
            }

            activeViewPosition = position;
            CLog.e(TAG, "onScrolled: activeAdapter : " + activeViewPosition);
            ready = true;
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
            ready = false;
        }
    }


    /**
     * Pauses the active item's player if its row is still laid out. Nothing happens when no item
     * has been made active.
     */
    public void onPause() {
        if (activeViewPosition != -1 && mRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View view = layoutManager.findViewByPosition(activeViewPosition + 1);
            if (view != null) {
                VideoView videoView = view.findViewById(R.id.videoView);
                if (videoView.getPlayer() != null)
                    videoView.getPlayer().pause();

            }
        }
    }

    /**
     * Resumes the active item. If its row is gone it returns; if the last setup failed it first
     * sets the video up again from its holder; then it calls play on the player.
     */
    public void onResume() {
        CLog.e(TAG, "ActivePosition" + activeViewPosition);
        if (activeViewPosition != -1 && mRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View view = layoutManager.findViewByPosition(activeViewPosition + 1);
            VideoView videoView = view == null ? null : (VideoView) view.findViewById(R.id.videoView);

            if (videoView == null)
                return;

            if (!ready) {

                try {
                    ReviewHolder reviewHolder = reviewHolders.get(activeViewPosition);
                    String videoUrl = reviewHolder.getReview().getVideoUrl();
                    if (videoUrl != null) {
                        videoView
                                .setVideoPath(videoUrl)
                                .setFingerprint(activeViewPosition)
                                .getPlayer().start();
                        videoView.getPlayer().setMute(reviewHolder.isMute());
                    }
                    ready = true;
                } catch (Exception e) {
                    CLog.e(TAG, e.getMessage(), e);
                    ready = false;
                }
            }

            if (videoView.getPlayer() != null)
                videoView.getPlayer().play();
        }
    }

    /**
     * Starts the visible item's video on the Handler's thread. That thread must have a Looper,
     * because the Handler is built on the calling thread's one. While setup fails and the list has
     * items, it tries again every 300 ms; an empty list stops the retries.
     */
    public void play() {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int position = Math.max(getVisiblePosition() - 1, 0);
                play(position);
                if (!ready && !reviewHolders.isEmpty())
                    handler.postDelayed(this, 300);
            }
        });
    }
}
