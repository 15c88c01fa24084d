/*
 * Lists Revenue entries as rows that show the paying company's logo and name, the creation time
 * and the total amount. onCreateViewHolder inflates the item_revenue layout into a CViewHolder,
 * and onBindViewHolder fills it from the item at that position. Each row gets two tap handlers.
 * The picture opens HomeActivity for the revenue's company id, and the rest of the row goes to the
 * base adapter's item listener.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;

import helpers.CalendarHelper;
import helpers.Util;

import networking.beans.Company;
import networking.beans.Revenue;

public class RevenuesAdapter extends BaseRecyclerViewAdapter<Revenue> {

    public RevenuesAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_revenue, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        final Revenue transaction = getItem(position);

        Company company = transaction.getCompany();
        // A missing company shows N/A with the brand image. A company without a name shows N/A but
        // still loads its logo.
        if (company != null) {
            viewHolder.name.setText(transaction.getCompany().getName() != null ? transaction.getCompany().getName() : "N/A");
            Util.loadImage(transaction.getCompany().getLogo(), viewHolder.picture, R.drawable.brand, R.drawable.brand);
        } else {
            viewHolder.name.setText("N/A");
            // The image is set explicitly so that a reused holder does not keep the previous row's
            // logo.
            viewHolder.picture.setImageResource(R.drawable.brand);
        }

        // Converts the stored timestamp from a year-first, 24-hour form into month/day/two-digit
        // year with a 12-hour clock and an AM/PM marker.
        viewHolder.date.setText(CalendarHelper.reformatDateString(transaction.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy hh:mm a"));

        viewHolder.amount.setText("$" + Util.getNumber(transaction.getTotalAmount()));

        viewHolder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomeActivity.class);
                // The extra holds the revenue's own company id, read when the picture is tapped.
                // This runs even when the company object itself was null.
                intent.putExtra("COMPANY_ID", transaction.getCompanyId());
                getContext().startActivity(intent);
            }
        });

        // view is the same root as itemView. Taps on the picture are taken by the picture's own
        // listener, so only taps elsewhere on the row reach the item listener, with the bind-time
        // position.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.amount)
        public TextView amount;

        /**
         * Keeps the root row view passed to the constructor.
         */
        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
