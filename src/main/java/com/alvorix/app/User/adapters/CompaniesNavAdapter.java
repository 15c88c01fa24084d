/*
 * Lists companies as rows from item_nav_company, each showing a logo and a name. Row clicks go to
 * the base adapter's item click listener with the row position. Items are read directly from the
 * base class's list field.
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

public class CompaniesNavAdapter extends BaseRecyclerViewAdapter<Company> {
    public CompaniesNavAdapter(Context context) {
        super(context);
    }

    /**
     * The return type is narrowed to CViewHolder, which Java allows because it is a
     * RecyclerView.ViewHolder subtype.
     */
    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_company, parent, false);

        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        // Reads list directly instead of using getItem, so position must lie within the list the
        // base adapter holds.
        Company company = list.get(position);

        // The brand drawable fills both image fallbacks. This four-argument form leaves out the
        // trailing boolean that the offers adapter passes.
        Util.loadImage(company.getLogo(), cHolder.picture, R.drawable.brand, R.drawable.brand);
        cHolder.name.setText(company.getName());
        // The listener is checked at click time, so a listener set after binding still receives
        // clicks.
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
