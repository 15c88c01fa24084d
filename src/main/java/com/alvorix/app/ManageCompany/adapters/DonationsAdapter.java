/*
 * Fills a RecyclerView with donation rows. Each row shows the sender's picture, or a gray
 * placeholder with the sender's initial when there is no picture, followed by the sender's name, a
 * reformatted date and the amount. Items come from BaseRecyclerViewAdapter through getItem, and
 * row clicks go to the item click listener it holds.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.CalendarHelper;
import helpers.Util;

import networking.beans.Donation;

public class DonationsAdapter extends BaseRecyclerViewAdapter<Donation> {
    public DonationsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation
                , parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cViewHolder = (CViewHolder) holder;
        Donation donation = getItem(position);

        // With an image URL the label is cleared, so a recycled row does not keep an old initial
        // over the picture. no_image is passed twice to loadImage.
        if (donation.getSenderImage() != null && !donation.getSenderImage().isEmpty()) {
            Util.loadImage(donation.getSenderImage(), cViewHolder.picture, R.drawable.no_image, R.drawable.no_image);
            cViewHolder.label.setText("");
        } else {
            cViewHolder.picture.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.light_gray)));
            if (donation.getSenderName() != null && !donation.getSenderName().isEmpty()) {
                // For example, the sender "alice" shows "A"; with no name the label shows "N/A".
                cViewHolder.label.setText("" + Character.toUpperCase(donation.getSenderName().charAt(0)));
            } else {
                cViewHolder.label.setText("N/A");
            }
        }
        cViewHolder.name.setText(donation.getSenderName());
        // Turns the 24-hour "yyyy-MM-dd HH:mm:ss" text into "MM/dd/yy hh:mm a", so a time of
        // 14:05:00 is shown as 02:05 PM.
        cViewHolder.date.setText(CalendarHelper.reformatDateString(donation.getCreatedAt(),"yyyy-MM-dd HH:mm:ss","MM/dd/yy hh:mm a"));
        // The amount is appended unformatted after a dollar sign.
        cViewHolder.amount.setText("$"+donation.getAmount());

        // A new listener is set on every bind, and it uses the position from that bind. The null
        // parent and id 0 fill the AdapterView-style callback signature.
        cViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }


    /**
     * Holds one row's views, which are bound in the constructor.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.label)
        public TextView label;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.amount)
        public TextView amount;

        /**
         * Whole row view, used as the click target.
         */
        public View view;

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
