/*
 * Shows a grid of reviews, each with a video thumbnail, the reviewer's image and a star rating,
 * and sends row taps to the item-click listener held by BaseRecyclerViewAdapter.
 * onCreateViewHolder inflates one row layout and wraps it in CViewHolder, whose views ButterKnife
 * finds; onBindViewHolder then fills those views from the Review at that position.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.Util;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Review;
import networking.beans.User;

public class ReviewsAdapter extends BaseRecyclerViewAdapter<Review> {
    public ReviewsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_review, parent, false);
        return new ReviewsAdapter.CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a CViewHolder.
        CViewHolder holder = (CViewHolder) mHolder;
        final Review review = getItem(position);

        // ic_review is used both while the thumbnail loads and if loading fails.
        Util.loadImage(review.getVideoImage(), holder.thumbnail, R.drawable.ic_review, R.drawable.ic_review);
        User user = review.getUser();
        // Visibility is set in both branches because holders are recycled, so a row reused from a
        // review that had a user would otherwise keep showing the old logo.
        if (user != null) {
            Util.loadImage(review.getUser().getImage(), holder.logo, R.drawable.no_image, R.drawable.no_image);
            holder.logo.setVisibility(View.VISIBLE);
        } else {
            holder.logo.setVisibility(View.GONE);
        }
        holder.ratingBar.setRating(review.getVideoRate());
        // A rate of 0 or less hides the bar, so a review rated 0 shows no stars at all rather than
        // five empty ones.
        holder.ratingBar.setVisibility(review.getVideoRate() > 0 ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives it; the parent is passed as null and the id as 0, along with the bound
                // position.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thumbnail)
        public ImageView thumbnail;
        @BindView(R.id.logo)
        public ImageView logo;
        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;

        public CViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
