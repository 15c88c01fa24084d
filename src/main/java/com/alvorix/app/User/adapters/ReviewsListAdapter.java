/*
 * Renders Review items as rows. Each row has a header picture and name, an optional star rating, a
 * time and date line, four counters, and like and dislike buttons tinted by the viewer's reaction.
 * The showUserInfo flag chooses whether the header describes the reviewing user or the reviewed
 * company. onBindViewHolder reads the flag on each bind, then calls refreshAction to apply the
 * counters and tints. Taps on a row go to the listener kept by the base adapter.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.Util;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Review;

public class ReviewsListAdapter extends BaseRecyclerViewAdapter<Review> {
    /**
     * Defaults to showing the company. A change takes effect only in rows bound after
     * setShowUserInfo is called.
     */
    private boolean showUserInfo = false;
    
    public ReviewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        Review item = getItem(position);
        // Both branches set the picture and the name in every case. When the user or company is
        // missing, they show a placeholder and a tilde, so a reused holder never keeps old header
        // content.
        if (showUserInfo) {
            if (item.getUser() != null) {
                // User rows fall back to the no_image drawable, while company rows fall back to
                // brand.
                Util.loadImage(item.getUser().getImage(), viewHolder.picture, R.drawable.no_image, R.drawable.no_image);
                viewHolder.name.setText(item.getUser().getName());
            } else {
                viewHolder.picture.setImageResource(R.drawable.no_image);
                viewHolder.name.setText("~");
            }
        } else {
            if (item.getCompany() != null) {
                Util.loadImage(item.getCompany().getLogo(), viewHolder.picture, R.drawable.brand, R.drawable.brand);
                viewHolder.name.setText(item.getCompany().getName());
            } else {
                viewHolder.picture.setImageResource(R.drawable.brand);
                viewHolder.name.setText("~");
            }
        }

        // A rate of 0 or below hides the bar. A rate of 3, for example, sets the bar to 3 and
        // shows it.
        viewHolder.ratingBar.setRating(item.getVideoRate());
        viewHolder.ratingBar.setVisibility(item.getVideoRate() > 0 ? View.VISIBLE : View.GONE);

        // Joins the review's time and date with one space, time first.
        viewHolder.date.setText(item.getTime() + " " + item.getDate());

        viewHolder.likes.setText(String.valueOf(item.getLikesCount()));
        viewHolder.dislikes.setText(String.valueOf(item.getDislikesCount()));
        viewHolder.views.setText(String.valueOf(item.getViewsCount()));
        viewHolder.comments.setText(String.valueOf(item.getCommentsCount()));

        // Writes the like and dislike counts again together with the button tints, so the counts
        // shown always agree with the reaction state.
        refreshAction(viewHolder, item);

        // Sends the position captured at this bind as the clicked row, with null and 0 as the
        // other arguments. Nothing happens when no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    /**
     * Writes both counters and tints the two reaction buttons. The chosen reaction's button uses
     * global_tint and the other uses dark_gray, so like tints only the like button. none and any
     * unrecognised value leave both buttons dark_gray. The reaction must not be null, because a
     * switch on a null String throws NullPointerException.
     */
    private void refreshAction(CViewHolder holder, Review review) {
        holder.dislikes.setText(String.valueOf(review.getDislikesCount()));
        holder.likes.setText(String.valueOf(review.getLikesCount()));

        switch (review.getReaction()) {
            case "none":
                holder.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                holder.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                break;
            case "like":
                holder.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.global_tint));
                holder.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                break;
            case "dislike":
                holder.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                holder.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.global_tint));
                break;
            default:
                holder.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                holder.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                break;
        }
    }

    /**
     * Only stores the flag and does not notify the adapter, so rows already on screen change only
     * when they are bound again.
     */
    public void setShowUserInfo(boolean showUserInfo) {
        this.showUserInfo = showUserInfo;
    }

    /**
     * Inner holder whose annotated fields ButterKnife.bind fills from the row view passed to the
     * constructor.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.likeButton)
        public ImageView likeButton;

        @BindView(R.id.dislikeButton)
        public ImageView dislikeButton;

        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.likes)
        public TextView likes;

        @BindView(R.id.dislikes)
        public TextView dislikes;

        @BindView(R.id.comments)
        public TextView comments;

        @BindView(R.id.views)
        public TextView views;

        @BindView(R.id.playButton)
        public ImageView playButton;

        @BindView(R.id.reactionsLayout)
        public View reactionsLayout;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
