/*
 * Shows each SmsAnalytic item as a list row with its contact's avatar, name, phone and email,
 * whether the message was opened, its open count, region and device. onCreateViewHolder inflates
 * the row layout and wraps it in CViewHolder, whose constructor binds the view fields.
 * onBindViewHolder fills those fields from the item at the bound position and sends row clicks to
 * the base adapter's item click listener, if one is set.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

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

import com.alvorix.app.Base.BaseRecyclerSwipeAdapter;
import com.alvorix.app.R;

import helpers.Util;

import networking.beans.Contact;
import networking.beans.SmsAnalytic;

public class SmsAnalyticsAdapter extends BaseRecyclerSwipeAdapter<SmsAnalytic> {

    public SmsAnalyticsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_sms_analytic, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int viewPosition) {
        final CViewHolder vh = (CViewHolder) holder;

        SmsAnalytic item = getItem(viewPosition);

        Contact contact = item.getContact();
        // Rows are reused, so both branches set the label's visibility. Without that, an initial
        // left from an earlier row could stay drawn over a loaded photo.
        if (contact.getImage() != null && !contact.getImage().isEmpty()){
            vh.label.setVisibility(View.GONE);
            // Util.loadImage gets no_image for both of its drawable arguments, so the same
            // fallback shows whichever of the two cases it uses them for.
            Util.loadImage(contact.getImage(), vh.picture, R.drawable.no_image, R.drawable.no_image);
        } else {
            vh.picture.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.light_gray)));
            // The initial is the name's first character in upper case, for example "maria" gives
            // "M", and an empty name leaves the label empty. getName() is called without a null
            // check, so the contact must have a name.
            vh.label.setText(contact.getName().isEmpty() ? "" : Character.toUpperCase(contact.getName().charAt(0)) + "");
            vh.label.setVisibility(View.VISIBLE);
        }

        vh.name.setText(contact.getName());
        vh.phone.setText(contact.getPhone());
        vh.email.setText(contact.getEmail());


        // The icon and its tint both depend on whether getDateOpened() is non-null, so the two
        // always agree.
        vh.opened.setImageResource(item.getDateOpened() != null ? R.drawable.ic_checked : R.drawable.ic_close);
        vh.opened.setColorFilter(ContextCompat.getColor(getContext(), item.getDateOpened() != null ? R.color.colorSchema11 : R.color.colorSchema18));
        // The click view shows the item's open count.
        vh.click.setText(String.valueOf(item.getOpenCount()));

        Util.setFieldValue(vh.location, item.getRegion());
        // The device text joins OS and browser, each passed through Util.capitalizeFirstLetter.
        // With both present the result reads "Os, Browser". With only one present it is that value
        // alone, and with neither it is empty.
        String deviceOs = item.getOs() != null ? Util.capitalizeFirstLetter(item.getOs()) : "";
        String deviceBrowser = item.getBrowser() != null ? (deviceOs.isEmpty() ? Util.capitalizeFirstLetter(item.getBrowser()) : (deviceOs + ", " + Util.capitalizeFirstLetter(item.getBrowser()))) : deviceOs;
        vh.device.setText(deviceBrowser);

        // The listener keeps the position it was bound with and reports it with a null parent and
        // an id of 0.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, viewPosition, 0);
                }
        });

    }


    /**
     * Non-static inner holder. The annotated fields are filled by ButterKnife.bind in the
     * constructor and are null again after unbinding.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)        public TextView name;
        @BindView(R.id.email)       public TextView email;
        @BindView(R.id.phone)       public TextView phone;
        @BindView(R.id.label)       public TextView label;
        @BindView(R.id.status)      public ImageView status;
        @BindView(R.id.opened)      public ImageView opened;
        @BindView(R.id.click)       public TextView click;
        @BindView(R.id.location)    public TextView location;
        @BindView(R.id.device)      public TextView device;
        @BindView(R.id.picture)      public ImageView picture;

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
