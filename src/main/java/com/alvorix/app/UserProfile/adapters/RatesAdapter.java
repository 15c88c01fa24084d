/*
 * Lists InfluencerService entries as item_service_rate rows showing a title and a price, with row
 * backgrounds that alternate by position. Each row's holder binds its two text views with
 * ButterKnife.
 */
package com.alvorix.app.UserProfile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import networking.beans.InfluencerService;

public class RatesAdapter extends BaseRecyclerViewAdapter<InfluencerService> {
    public RatesAdapter(Context context) {
        super(context);
    }

    @Override public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_rate, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder h = (CViewHolder) holder;
        // Reads the item through the base class's getItem for the bound position.
        InfluencerService s = getItem(position);
        h.title.setText(s.getTitle());
        h.price.setText(s.getPrice());
        // Even positions get white and odd ones #FAFAFA, so position 0 is white and 1 is grey.
        // Both branches set a color, so a recycled row never keeps its old shade.
        h.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : Color.parseColor("#FAFAFA"));
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) public TextView title;
        @BindView(R.id.price) public TextView price;
        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
