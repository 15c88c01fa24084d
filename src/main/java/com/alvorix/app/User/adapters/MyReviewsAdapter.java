/*
 * Shows Review items as grid cells, each inflated from item_grid_review into a CViewHolder with a
 * video thumbnail, the reviewed company's logo and a star rating. Binding hides the logo when the
 * review has no company and hides the rating bar when the rate is not positive. A tap on a cell is
 * forwarded to the base class's item click listener with the bound position.
 */
package com.alvorix.app.User.adapters;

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

public class MyReviewsAdapter extends BaseRecyclerViewAdapter<Review> {


    public MyReviewsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_review, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;

        Review item = getItem(position);
        Util.loadImage(item.getVideoImage(), viewHolder.thumbnail, R.drawable.ic_review, R.drawable.ic_review);

        // Visibility is set in both branches, so a recycled cell that showed a logo does not keep
        // it for a review without a company.
        if (item.getCompany() != null) {
            Util.loadImage(item.getCompany().getLogo(), viewHolder.logo, R.drawable.brand, R.drawable.brand);
            viewHolder.logo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.logo.setVisibility(View.GONE);
        }

        viewHolder.ratingBar.setRating(item.getVideoRate());
        // The rating is set before the check, so a hidden bar still holds the value. For example,
        // a rate of 0 or -1 hides the bar, while 0.5 shows it.
        viewHolder.ratingBar.setVisibility(item.getVideoRate() > 0 ? View.VISIBLE : View.GONE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // Passes null as the parent and 0 as the id, so only the view and the position
                    // carry information.
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });

    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.thumbnail)
        public ImageView thumbnail;

        @BindView(R.id.logo)
        public ImageView logo;

        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;
    }
}
