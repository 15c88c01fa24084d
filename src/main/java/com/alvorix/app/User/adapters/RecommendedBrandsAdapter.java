/*
 * Shows Company items as simple rows of logo and name, inflated from item_company_search_result
 * into a CViewHolder. A tap on a row goes to the base class's item click listener with the
 * position captured at bind time.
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

import networking.beans.Company;

public class RecommendedBrandsAdapter extends BaseRecyclerViewAdapter<Company> {

    public RecommendedBrandsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_search_result, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        final Company item = getItem(position);

        Util.loadImage(item.getLogo(), viewHolder.picture, R.drawable.brand, R.drawable.brand);
        viewHolder.name.setText(item.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener is set. Otherwise null is passed as the parent
                // and 0 as the id.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    /**
     * Binds only picture and name. ButterKnife.bind in the constructor fills both before the
     * holder is used.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {


        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.name)
        public TextView name;


    }
}
