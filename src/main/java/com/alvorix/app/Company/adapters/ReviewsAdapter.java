/*
 * Shows reviews in the grid review cell layout with a video thumbnail, the reviewing user's
 * picture as the logo, and a star rating. Each cell is filled from the Review at its position in
 * the base class's list, and taps go to the base class's item click listener. Unlike
 * GridReviewsAdapter, it has no logo type and always takes the logo from the user.
 */
package com.alvorix.app.Company.adapters;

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

    public ReviewsAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_review, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        Review review = getItem(position);
        Util.loadImage(review.getVideoImage(), viewHolder.thumbnail, R.drawable.ic_review, R.drawable.ic_review);
        User user = review.getUser();
        // Visibility is set on both paths, so a recycled cell that was hidden for a review without
        // a user is shown again for a review with one.
        if (user != null) {
            Util.loadImage(review.getUser().getImage(), viewHolder.logo, R.drawable.no_image, R.drawable.no_image);
            viewHolder.logo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.logo.setVisibility(View.GONE);
        }
        viewHolder.ratingBar.setRating(review.getVideoRate());
        // A rate above 0 shows the bar and 0 or below hides it; for example, a rate of 4 shows
        // four stars.
        viewHolder.ratingBar.setVisibility((review.getVideoRate() > 0) ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // Sends a null parent and id 0, along with the position captured when this
                    // cell was bound.
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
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

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
