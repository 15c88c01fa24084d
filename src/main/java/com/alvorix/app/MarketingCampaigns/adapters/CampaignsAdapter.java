/*
 * Lists campaigns, each row a components.CampaignLayout (title, date, lists, counts, and the
 * "duplicate" action that posts the campaign to the composer). A row tap is passed to the item
 * click listener with the row's position.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;

import components.CampaignLayout;

import networking.beans.Campaign;

public class CampaignsAdapter extends BaseRecyclerViewAdapter<Campaign> {

    public CampaignsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CampaignLayout campaignLayout = new CampaignLayout(parent.getContext());
        campaignLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CViewHolder(campaignLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;

        viewHolder.campaignLayout.setCampaign(getItem(position));
        viewHolder.campaignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        public CampaignLayout campaignLayout;

        public CViewHolder(CampaignLayout campaignLayout) {
            super(campaignLayout);
            this.campaignLayout = campaignLayout;
        }
    }
}
