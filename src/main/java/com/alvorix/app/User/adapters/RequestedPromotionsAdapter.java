/*
 * Shows PromoteRequest items as rows. Each row holds the requesting company's logo, name and slug,
 * the offer time, and one icon for each channel the offer covers. onCreateViewHolder inflates a
 * row and wraps it in a CViewHolder, whose constructor binds its fields. onBindViewHolder then
 * fills that holder from the item at the given position and forwards row taps to the listener kept
 * by the base adapter.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.graphics.Color;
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

import networking.beans.PromoteRequest;

public class RequestedPromotionsAdapter extends BaseRecyclerViewAdapter<PromoteRequest> {
    public RequestedPromotionsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing now, because RecyclerView adds the row to the parent
        // itself. The parent is still given so that the row's layout params are resolved against
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_requested_promotion, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        PromoteRequest item = getItem(position);

        // Both drawable arguments are the brand image, so a row shows that image in whichever case
        // loadImage falls back to either one.
        Util.loadImage(item.getCompany().getLogo(), viewHolder.picture, R.drawable.brand, R.drawable.brand);
        viewHolder.name.setText(item.getCompany().getName());
        viewHolder.username.setText(item.getCompany().getSlug());
        viewHolder.time.setText(item.getCampaignOffer().getTime());

        // Each icon is set to VISIBLE or GONE on every bind, because holders are reused and would
        // otherwise keep the previous row's state. An icon shows only when the channel list exists
        // and contains the exact lowercase name. For example, a list holding only instagram and
        // twitter shows those two icons and hides the other four, and a null list hides all six.
        viewHolder.instagram.setVisibility(item.getCampaignOffer().getChannels() != null && item.getCampaignOffer().getChannels().contains("instagram") ? View.VISIBLE : View.GONE);
        viewHolder.linkedin.setVisibility(item.getCampaignOffer().getChannels() != null && item.getCampaignOffer().getChannels().contains("linkedin") ? View.VISIBLE : View.GONE);
        viewHolder.youtube.setVisibility(item.getCampaignOffer().getChannels() != null && item.getCampaignOffer().getChannels().contains("youtube") ? View.VISIBLE : View.GONE);
        viewHolder.alvorix.setVisibility(item.getCampaignOffer().getChannels() != null && item.getCampaignOffer().getChannels().contains("alvorix") ? View.VISIBLE : View.GONE);
        viewHolder.facebook.setVisibility(item.getCampaignOffer().getChannels() != null && item.getCampaignOffer().getChannels().contains("facebook") ? View.VISIBLE : View.GONE);
        viewHolder.twitter.setVisibility(item.getCampaignOffer().getChannels() != null && item.getCampaignOffer().getChannels().contains("twitter") ? View.VISIBLE : View.GONE);

        // Even positions get the colorSchema19 tint and odd positions white, so rows 0 and 2 are
        // tinted and row 1 is white. Both cases are set, so a recycled row never keeps the wrong
        // stripe.
        viewHolder.itemView.setBackgroundColor(position % 2 == 0 ? ContextCompat.getColor(getContext(), R.color.colorSchema19) : Color.WHITE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched at click time, so a listener set after binding still
                // receives taps. The position sent is the one captured at this bind, with null and
                // 0 as the other two arguments.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    /**
     * Inner holder whose annotated fields ButterKnife.bind fills from the row view passed to the
     * constructor.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.username)
        public TextView username;

        @BindView(R.id.time)
        public TextView time;

        @BindView(R.id.instagram)
        public View instagram;

        @BindView(R.id.facebook)
        public View facebook;

        @BindView(R.id.linkedin)
        public View linkedin;

        @BindView(R.id.twitter)
        public View twitter;

        @BindView(R.id.alvorix)
        public View alvorix;

        @BindView(R.id.youtube)
        public View youtube;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
