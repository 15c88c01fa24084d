/*
 * Lists campaign history entries, each row inflated from item_campaign_history and filled with the
 * entry's text, its date and an icon chosen by its type. Items come from the base adapter through
 * getItem. Row clicks go to the base adapter's item click listener, when one is set, along with
 * the row position.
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

import networking.beans.CampaignHistory;

public class CampaignHistoryAdapter extends BaseRecyclerViewAdapter<CampaignHistory> {
    public CampaignHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        CampaignHistory history = getItem(position);

        cHolder.text.setText(history.getText());

        // A missing date shows "~", so a recycled row never keeps the date of its previous entry.
        cHolder.date.setText(history.getDate() != null ? history.getDate() : "~");

        // Type picks the icon: "message" gets ic_comment and "payment" gets ic_dollar.
        // "promotion", any other string and null all get ic_marketing, so a type of "refund" shows
        // the marketing icon.
        if (history.getType() != null) {
            switch (history.getType()) {
                case "message":
                    cHolder.icon.setImageResource(R.drawable.ic_comment);
                    break;
                case "payment":
                    cHolder.icon.setImageResource(R.drawable.ic_dollar);
                    break;
                case "promotion":
                default:
                    cHolder.icon.setImageResource(R.drawable.ic_marketing);
            }
        } else {
            cHolder.icon.setImageResource(R.drawable.ic_marketing);
        }

        // A new listener is set on every bind and replaces the one from the row's previous entry.
        // The parent and id arguments are passed as null and 0.
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        public TextView text;
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.date)
        public TextView date;

        public CViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
