/*
 * Lists company search results as rows from item_company_search_result, each showing a logo and a
 * name. Items come through getItem, and row clicks go to the base adapter's item click listener
 * with the row position.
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

public class CompaniesSearchAdapter extends BaseRecyclerViewAdapter<Company> {
    public CompaniesSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView can add the row itself.
        return new CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        Company company = getItem(position);

        // The brand drawable fills both image fallbacks, as in the navigation list.
        Util.loadImage(company.getLogo(), cHolder.picture, R.drawable.brand, R.drawable.brand);
        cHolder.name.setText(company.getName());
        // Rebinding replaces the previous listener, so each row only ever reports the position of
        // its latest bind.
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.name)
        public TextView name;

        public CViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
