/*
 * Lists the user's payments (transactions): what was bought, when, and for how much. A row tap is
 * passed to the item click listener with the row's position.
 */
package com.alvorix.app.User.adapters;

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

import helpers.CalendarHelper;

import networking.beans.Transaction;

public class TransactionsAdapter extends BaseRecyclerViewAdapter<Transaction> {

    public TransactionsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Transaction row layout. attachToRoot stays false because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        Transaction transaction = getItem(position);

        // Each text is set on every bind, falling back to "N/A" or an empty string, so a recycled
        // row never keeps another payment's values.
        viewHolder.name.setText(transaction.getName() != null ? transaction.getName() : "N/A");
        // createdAt is parsed as yyyy-MM-dd HH:mm:ss (24-hour) and rewritten as MM/dd/yy hh:mm a:
        // a two-digit year, 12-hour time and an AM/PM marker. The null check below covers a null
        // result.
        String date = CalendarHelper.reformatDateString(transaction.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy hh:mm a");
        viewHolder.date.setText(date != null ? date : "");
        // The amount is prefixed with a dollar sign as it stands, without rounding or padding: an
        // amount of 25.5 shows as $25.5.
        viewHolder.amount.setText(transaction.getAmount() != null ? "$" + transaction.getAmount() : "");

        // Reattached on each bind with this position. Listeners get a null AdapterView and id 0.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.amount)
        public TextView amount;

        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
