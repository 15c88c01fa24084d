/*
 * Shows Company entries as item_company rows, taking each from the base adapter's list by
 * position. onCreateViewHolder inflates a row and its holder binds the views. onBindViewHolder
 * fills them, sends row taps to the base class's item click listener and opens the company website
 * when the website area is tapped.
 */
package com.alvorix.app.UserProfile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import global.Helpers.Utils;

import helpers.CalendarHelper;
import helpers.IntentLaunchers;

import networking.beans.Company;

public class BrandsAdapter extends BaseRecyclerViewAdapter<Company> {
    public BrandsAdapter(Context context) {
        super(context);
    }

    @Override public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_company, parent, false);
        return new CViewHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder h = (CViewHolder) holder;
        Company c = list.get(position);
        // The brand drawable is passed for both fallback image arguments, so a missing or failed
        // logo shows the same default picture.
        Utils.loadImage(c.getLogo(), h.picture, R.drawable.brand, R.drawable.brand);
        h.name.setText(c.getName());
        h.slug.setText(c.getSlug());
        h.country.setText(c.getCountry());
        // Shows a fixed label, not the URL: "Website" when a URL exists, "N/A" when it is null.
        h.website.setText(c.getWebsite() != null ? "Website" : "N/A");
        // Rewrites the creation time from the yyyy-MM-dd HH:mm:ss form into month name and year.
        h.createDate.setText(CalendarHelper.reformatDateString(c.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MMMM yyyy"));
        h.followers.setText(String.valueOf(c.getFollowersCount()));
        h.reviews.setText(String.valueOf(c.getReviewsCount()));
        // The view named position shows the founder's name.
        h.position.setText(c.getFounderName());

        // A new listener is set on every bind, replacing the old one on a recycled row. It passes
        // the bound position with a null AdapterView and an id of 0, and does nothing if no
        // listener is set.
        h.view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });

        h.websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the website area does nothing when the company has no URL.
                if (c.getWebsite() != null) {
                    IntentLaunchers.openBrowserActivity(getContext(), c.getWebsite());
                }
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture) public ImageView picture;
        @BindView(R.id.name) public TextView name;
        @BindView(R.id.slug) public TextView slug;
        @BindView(R.id.followers) public TextView followers;
        @BindView(R.id.reviews) public TextView reviews;
        @BindView(R.id.influencers) public TextView influencers;
        @BindView(R.id.createDate) public TextView createDate;
        @BindView(R.id.country) public TextView country;
        @BindView(R.id.website) public TextView website;
        @BindView(R.id.position) public TextView position;
        @BindView(R.id.websiteLayout) public View websiteLayout;
        @BindView(R.id.verified) public ImageView verified;
        /**
         * Holds the whole row, which onBindViewHolder uses as the tap target.
         */
        public View view;

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
