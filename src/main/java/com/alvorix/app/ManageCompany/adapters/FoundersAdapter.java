/*
 * Shows a company's founders as rows in a swipe-capable RecyclerView adapter. Each row is a
 * FounderLayout built in code and given the company and the founder User on every bind. Taps go to
 * the base class's item click listener, and bindView hands the row to the base swipe adapter last.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerSwipeAdapter;

import components.FollowerLayout;
import components.FounderLayout;

import networking.beans.Company;
import networking.beans.User;

public class FoundersAdapter extends BaseRecyclerSwipeAdapter<User> {
    /**
     * This company is handed to every row's FounderLayout on each bind.
     */
    Company company;
    FollowerLayout.Type type = FollowerLayout.Type.NORMAL;

    public FoundersAdapter(Context context, Company company) {
        super(context);
        this.company = company;

    }

    public FoundersAdapter(Context context, Company company, FollowerLayout.Type type) {
        super(context);
        this.company = company;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is built in code rather than inflated. The layout params make it span the list's
        // width and size its height to its content.
        FounderLayout founderLayout = new FounderLayout(getContext());
        founderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CViewHolder(founderLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CViewHolder viewHolder = (CViewHolder) holder;
        final User founder = getItem(position);
        // Both setters run on every bind because a recycled FounderLayout still holds the last
        // founder it showed.
        viewHolder.founderLayout.setCompany(company);
        viewHolder.founderLayout.setFounder(founder);
        viewHolder.founderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind; the parent argument is null and the id
                // is 0.
                if(getOnItemClickListener() != null){
                    getOnItemClickListener().onItemClick(null, view, position, 0);
                }

            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getOnItemClickListener() != null){
                    getOnItemClickListener().onItemClick(null, view, position, 0);
                }
            }
        });
        // Runs after the content and listeners are set, passing the row and its position to the
        // base swipe adapter.
        bindView(viewHolder.itemView, position);
    }

    public class CViewHolder extends RecyclerView.ViewHolder{

        public FounderLayout founderLayout;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cast holds because onCreateViewHolder always passes a FounderLayout.
            founderLayout = (FounderLayout) view;
        }


    }
}
