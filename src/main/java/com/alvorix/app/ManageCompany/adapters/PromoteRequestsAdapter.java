/*
 * Shows a company's promote requests, one PromoteRequestLayout row per request; the row itself
 * handles messaging the influencer and switching the request on or off. Taps on the row go to the
 * item click listener held by BaseRecyclerViewAdapter.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;

import components.PromoteRequestLayout;

import networking.beans.PromoteRequest;

public class PromoteRequestsAdapter extends BaseRecyclerViewAdapter<PromoteRequest> {

    public PromoteRequestsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is built in code, not inflated, so it gets no params from a parent; the next
        // line gives it the full list width and the height of its content.
        PromoteRequestLayout promoteRequestLayout = new PromoteRequestLayout(getContext());
        promoteRequestLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CViewHolder(promoteRequestLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        // The recycled row is handed this position's request on every bind, replacing whatever it
        // showed before.
        viewHolder.promoteRequestLayout.setPromoteRequest(getItem(position));
        // A new listener on every bind captures this bind's position; onItemClick gets null for
        // the AdapterView and 0 for the id because the row does not come from an AdapterView.
        viewHolder.promoteRequestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, view, position, 0);
                }
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        public PromoteRequestLayout promoteRequestLayout;

        public CViewHolder(View view) {
            super(view);
            // The cast holds because onCreateViewHolder only ever creates PromoteRequestLayout
            // rows.
            promoteRequestLayout = (PromoteRequestLayout) view;
        }
    }
}
