/*
 * Shows Company items as cards in a RecyclerView, each inflated from the item_company layout into
 * a CViewHolder whose views ButterKnife binds. On bind it fills logo, name, slug, country, a
 * website label, a month-and-year creation date, follower and review counts and the founder name.
 * It also wires three click targets. A tap on the card goes to the base class's item click
 * listener, the website row opens the browser, and the edit button starts ContainerActivity on the
 * company profile screen with the company as an extra.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;

import helpers.CalendarHelper;
import helpers.IntentLaunchers;
import helpers.Util;

import networking.beans.Company;

public class MyBrandsAdapter extends BaseRecyclerViewAdapter<Company> {

    public MyBrandsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        final Company item = list.get(position);



        Util.loadImage(item.getLogo(), viewHolder.picture, R.drawable.brand, R.drawable.brand);
        viewHolder.name.setText(item.getName());
        viewHolder.slug.setText(item.getSlug());

        viewHolder.country.setText(item.getCountry());
        // Only the word Website or N/A is shown, never the address. A null website gives N/A,
        // while an empty string still shows Website.
        viewHolder.website.setText(item.getWebsite() != null ? "Website" : "N/A");
        // A value in yyyy-MM-dd HH:mm:ss form is shown as the full month name and a four-digit
        // year.
        viewHolder.createDate.setText(CalendarHelper.reformatDateString(item.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MMMM yyyy"));

        // String.valueOf keeps a numeric count from being taken as a string resource ID by
        // setText(int).
        viewHolder.followers.setText(String.valueOf(item.getFollowersCount()));
        viewHolder.reviews.setText(String.valueOf(item.getReviewsCount()));
        // The view named position holds the founder's name, not the adapter position.
        viewHolder.position.setText(item.getFounderName());

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // Passes null as the parent and 0 as the id. The listener gets the position
                    // captured when this row was bound.
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });

        viewHolder.websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when there is no website, matching the N/A label.
                if (item.getWebsite() != null) IntentLaunchers.openBrowserActivity(getContext(), item.getWebsite());
            }
        });

        // Set visible on each bind, so the edit button shows for every company whatever state the
        // view had before.
        viewHolder.edit.setVisibility(View.VISIBLE);
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ContainerActivity.class);
                // The keys FRAGMENT_TYPE and ITEM must match what ContainerActivity reads.
                // putExtra accepts item only because Company is Serializable or Parcelable.
                i.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.COMPANY_PROFILE);
                i.putExtra("ITEM", item);
                getContext().startActivity(i);
            }
        });

    }

    /**
     * Holds the card's child views, plus the item view in view. ButterKnife.bind fills the
     * annotated fields during construction, so they are usable as soon as the constructor returns.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            view = itemView;
        }

        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.slug)
        public TextView slug;

        @BindView(R.id.followers)
        public TextView followers;

        @BindView(R.id.reviews)
        public TextView reviews;

        @BindView(R.id.influencers)
        public TextView influencers;

        @BindView(R.id.createDate)
        public TextView createDate;

        @BindView(R.id.country)
        public TextView country;

        @BindView(R.id.website)
        public TextView website;

        @BindView(R.id.position)
        public TextView position;

        @BindView(R.id.edit)
        public View edit;

        @BindView(R.id.websiteLayout)
        public View websiteLayout;

        @BindView(R.id.verified)
        public ImageView verified;
    }

}
