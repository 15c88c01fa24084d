/*
 * Lists PromoteRequest conversations, one row per request, each inflated from
 * item_campaign_conversation into a NormalViewHolder. Binding fills the last message's timestamp
 * and text, the company name and logo, and the campaign offer's date and time. Placeholders are
 * used when the last message, company or offer is null. Every row is drawn in normal style with
 * the badge hidden, and a tap forwards the bound position to the base class's item click listener.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.graphics.Typeface;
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

import networking.beans.PromoteRequest;

public class PromoteRequestConversationsAdapter extends BaseRecyclerViewAdapter<PromoteRequest> {

    public PromoteRequestConversationsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_conversation, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        NormalViewHolder viewHolder = (NormalViewHolder) holder;
        final PromoteRequest item = getItem(position);

        // Each view gets a value in both branches, so a recycled row never shows the previous
        // request's data. The timestamp is shown as received, without reformatting.
        if (item.getLastMessage() != null) {
            viewHolder.date.setText(item.getLastMessage().getTimestamp());
        } else {
            viewHolder.date.setText("");
        }

        if (item.getCompany() != null) {
            viewHolder.name.setText(item.getCompany().getName());
            Utils.loadImage(item.getCompany().getLogo(), viewHolder.picture, R.drawable.brand, R.drawable.brand);
        } else {
            viewHolder.name.setText("");
            // Without a company the brand drawable is set directly and no image is loaded.
            viewHolder.picture.setImageResource(R.drawable.brand);
        }

        if (item.getLastMessage() != null) {
            viewHolder.message.setText(item.getLastMessage().getContent());
        } else {
            // A tilde marks a conversation that has no last message.
            viewHolder.message.setText("~");
        }

        if (item.getCampaignOffer() != null) {
            // Converts a yyyy-MM-dd value to two-digit month/day/year. A null result is turned
            // into an empty string on the next line.
            String date = CalendarHelper.reformatDateString(item.getCampaignOffer().getDate(),
                    "yyyy-MM-dd", "MM/dd/yy");
            if (date == null) date = "";
            // The time is appended after a space, then trim removes that space when the date part
            // was empty. For example, an empty date plus time 10:00 gives " 10:00", which becomes
            // "10:00".
            if (item.getCampaignOffer().getTime() != null) date += (" " + item.getCampaignOffer().getTime());
            date = date.trim();
            viewHolder.campaignDate.setText(date);
        } else {
            // N/A appears only when there is no offer. An offer with neither date nor time shows
            // empty text.
            viewHolder.campaignDate.setText("N/A");
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });

        // The badge and typefaces are reset on every bind, so no row, recycled or not, appears
        // highlighted.
        viewHolder.badge.setVisibility(View.GONE);
        // A null typeface with NORMAL selects the default typeface in normal style.
        viewHolder.name.setTypeface(null, Typeface.NORMAL);
        viewHolder.message.setTypeface(null, Typeface.NORMAL);
        viewHolder.date.setTypeface(null, Typeface.NORMAL);

    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {


        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.message)
        public TextView message;

        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.campaignDate)
        public TextView campaignDate;

        @BindView(R.id.badge)
        public TextView badge;

    }

}
