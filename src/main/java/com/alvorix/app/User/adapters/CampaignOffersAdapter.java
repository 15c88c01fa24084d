/*
 * Lists campaign offers as rows from item_campaign_offer, each showing the company logo and name,
 * the offering user's picture and name, the budget, follower counts per social network and an
 * applied marker. The company and user objects may each be null, so every view has a fallback.
 * Each fallback also overwrites whatever a recycled row showed before. Row clicks go to the base
 * adapter's item click listener with the row position.
 */
package com.alvorix.app.User.adapters;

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

import helpers.Util;

import networking.beans.CampaignOffer;

public class CampaignOffersAdapter extends BaseRecyclerViewAdapter<CampaignOffer> {
    public CampaignOffersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        CampaignOffer offer = getItem(position);

        // With no company, a null url is passed. The brand drawable fills both drawable arguments,
        // and the trailing true is passed through to Util.loadImage.
        Util.loadImage((offer.getCompany() != null ? offer.getCompany().getLogo() : null),
                cHolder.picture,
                R.drawable.brand,
                R.drawable.brand,
                true);

        // The user picture follows the same pattern, with no_image in both drawable slots.
        Util.loadImage((offer.getUser() != null ? offer.getUser().getImage() : null),
                cHolder.userPicture,
                R.drawable.no_image,
                R.drawable.no_image,
                true);

        cHolder.name.setText(offer.getCompany() != null ? offer.getCompany().getName() : "N/A");
        cHolder.username.setText(offer.getUser() != null ? offer.getUser().getName() : "N/A");
        // The budget always carries a "$" prefix: "250" shows "$250", and a null or empty budget
        // shows "$N/A".
        cHolder.budget.setText("$" + ((offer.getBudget() != null && !offer.getBudget().isEmpty()) ? offer.getBudget() : "N/A"));
        // GONE rather than INVISIBLE, so an offer that was not applied leaves no space for the
        // marker.
        cHolder.applied.setVisibility(offer.isApplied() ? View.VISIBLE : View.GONE);

        // Counts come from the company's followers object. With no company, all four show "-", so
        // counts from a recycled row do not remain.
        if (offer.getCompany() != null) {
            cHolder.facebook.setText(offer.getCompany().getFollowers().getFacebook());
            cHolder.twitter.setText(offer.getCompany().getFollowers().getTwitter());
            cHolder.instagram.setText(offer.getCompany().getFollowers().getInstagram());
            cHolder.linkedin.setText(offer.getCompany().getFollowers().getLinkedin());
        } else {
            cHolder.facebook.setText("-");
            cHolder.twitter.setText("-");
            cHolder.instagram.setText("-");
            cHolder.linkedin.setText("-");
        }

        // The position captured here is the one passed to this bind, and a new listener replaces
        // the old one each time.
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    /**
     * applied is a plain View because only its visibility is ever changed.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.userPicture)
        public ImageView userPicture;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.username)
        public TextView username;
        @BindView(R.id.budget)
        public TextView budget;
        @BindView(R.id.facebook)
        public TextView facebook;
        @BindView(R.id.twitter)
        public TextView twitter;
        @BindView(R.id.instagram)
        public TextView instagram;
        @BindView(R.id.linkedin)
        public TextView linkedin;
        @BindView(R.id.applied)
        public View applied;


        public CViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
