/*
 * Shows credit packages in a RecyclerView, drawing rows from the base adapter's list. Each row is
 * inflated from item_package, filled with the package name and its email and SMS counts, and
 * reports taps through the base adapter's item click listener.
 */
package com.alvorix.app.BuyCredits.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import networking.beans.CreditPackage;

public class PackagesAdapter extends BaseRecyclerViewAdapter<CreditPackage> {
    public PackagesAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CViewHolder viewHolder = (CViewHolder) holder;
        final CreditPackage item = list.get(position);
        viewHolder.packageName.setText(item.getName());
        // The counts go through String.valueOf because an int passed straight to setText would be
        // read as a string resource id.
        viewHolder.emails.setText(String.valueOf(item.getEmailCount()));
        viewHolder.sms.setText(String.valueOf(item.getSmsCount()));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched at click time, so one set after binding still gets
                // clicks; with none set, a tap does nothing.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.packageName)
        public TextView packageName;
        @BindView(R.id.emails)
        public TextView emails;
        @BindView(R.id.sms)
        public TextView sms;
        public View view;

        public CViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            view = v;
        }
    }
}
