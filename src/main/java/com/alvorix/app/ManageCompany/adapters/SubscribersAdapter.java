/*
 * Shows a company's subscribers as swipeable rows, each a SubscriberLayout built in code rather
 * than inflated. Binding passes the adapter's Company and the row's Subscriber into the layout and
 * sends taps to the item-click listener from the base adapter. It ends by handing the row to
 * bindView in BaseRecyclerSwipeAdapter.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerSwipeAdapter;

import components.FollowerLayout;
import components.SubscriberLayout;

import networking.beans.Company;
import networking.beans.Subscriber;

public class SubscribersAdapter extends BaseRecyclerSwipeAdapter<Subscriber> {
    Company company;
    /**
     * Stays NORMAL when the two-argument constructor is used; only the three-argument constructor
     * changes it.
     */
    FollowerLayout.Type type = FollowerLayout.Type.NORMAL;

    public SubscribersAdapter(Context context, Company company) {
        super(context);
        this.company = company;
    }

    public SubscribersAdapter(Context context, Company company, FollowerLayout.Type type) {
        super(context);
        this.company = company;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SubscriberLayout layout = new SubscriberLayout(getContext());
        // RecyclerView.LayoutParams are set because a view built in code has none of its own; the
        // row fills the list's width and wraps its height.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        CViewHolder holder = (CViewHolder) mHolder;
        final Subscriber item = getItem(position);
        SubscriberLayout subscriberLayout = holder.subscriberLayout;
        subscriberLayout.setCompany(company);
        subscriberLayout.setSubscriber(item);
        // Taps report the bound position, with a null parent and an id of 0.
        subscriberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
        // Called only after the row's content and listeners are set.
        bindView(holder.itemView, position);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        public SubscriberLayout subscriberLayout;

        public CViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // The cast holds because onCreateViewHolder always passes a SubscriberLayout as the
            // item view.
            subscriberLayout = (SubscriberLayout) v;

        }
    }
}
