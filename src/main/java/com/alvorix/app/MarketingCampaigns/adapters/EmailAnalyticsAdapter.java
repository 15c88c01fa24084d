/*
 * Lists the per-contact results of a campaign's email: the contact (picture or initial, name,
 * phone, email), whether the email was opened, how many clicks it got, its delivery status and its
 * bounces. It shares its row layout with SmsAnalyticsAdapter. A row tap is passed to the item
 * click listener with the row's position.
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

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.Util;

import networking.beans.Contact;
import networking.beans.EmailAnalytic;

/**
 * The rows are EmailAnalytic records held by BaseRecyclerViewAdapter, which also supplies getItem,
 * getContext and the item click listener used below.
 */
public class EmailAnalyticsAdapter extends BaseRecyclerViewAdapter<EmailAnalytic> {

    public EmailAnalyticsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the SMS analytic row layout, so that layout must contain every id the holder binds,
        // including opened, click, location and device.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_sms_analytic, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int viewPosition) {
        final CViewHolder vh = (CViewHolder) holder;

        EmailAnalytic item = getItem(viewPosition);

        Contact contact = item.getContact();
        // A missing contact or name gives "", so the initial below and setText never get null.
        String name = contact != null && contact.getName() != null ? contact.getName() : "";
        // A non-empty image hides the initial and loads the picture, with no_image as both
        // placeholder and error image. Otherwise the picture becomes a light gray fill with the
        // name's first letter on it, upper-cased: "alice" shows "A", and an empty name shows
        // nothing.
        if (contact != null && contact.getImage() != null && !contact.getImage().isEmpty()) {
            // Visibility is set in both branches because a recycled holder keeps the label state
            // of the row it showed before.
            vh.label.setVisibility(View.GONE);
            Util.loadImage(contact.getImage(), vh.picture, R.drawable.no_image, R.drawable.no_image);
        } else {
            vh.picture.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.light_gray)));
            vh.label.setText(name.isEmpty() ? "" : Character.toUpperCase(name.charAt(0)) + "");
            vh.label.setVisibility(View.VISIBLE);
        }

        vh.name.setText(name);
        // Phone and email get null when there is no contact, and the TextView then shows nothing.
        vh.phone.setText(contact != null ? contact.getPhone() : null);
        vh.email.setText(contact != null ? contact.getEmail() : null);

        // One open or more counts as opened: a check icon tinted colorSchema11, otherwise a close
        // icon tinted colorSchema18.
        boolean opened = item.getOpenCount() > 0;
        vh.opened.setImageResource(opened ? R.drawable.ic_checked : R.drawable.ic_close);
        vh.opened.setColorFilter(ContextCompat.getColor(getContext(), opened ? R.color.colorSchema11 : R.color.colorSchema18));
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        vh.click.setText(String.valueOf(item.getClickCount()));

        // The location view shows the delivery status here, with its first letter capitalized; a
        // missing status passes null to Util.setFieldValue.
        Util.setFieldValue(vh.location, item.getStatus() != null ? Util.capitalizeFirstLetter(item.getStatus()) : null);
        // Soft and hard bounces are added: 1 soft and 2 hard shows "Bounces: 3". With none the
        // text is cleared, which also wipes a recycled row's old value.
        int bounces = item.getSoftBounceCount() + item.getHardBounceCount();
        vh.device.setText(bounces > 0 ? "Bounces: " + bounces : "");

        // The listener is replaced on every bind and keeps the viewPosition of that bind. It looks
        // up the click listener only when tapped, so a listener set after binding still gets the
        // tap, with a null parent and an id of 0.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, viewPosition, 0);
            }
        });
    }

    /**
     * ButterKnife.bind fills these public fields through the generated binding class, which also
     * sets them back to null on unbind.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)        public TextView name;
        @BindView(R.id.email)       public TextView email;
        @BindView(R.id.phone)       public TextView phone;
        @BindView(R.id.label)       public TextView label;
        @BindView(R.id.opened)      public ImageView opened;
        @BindView(R.id.click)       public TextView click;
        @BindView(R.id.location)    public TextView location;
        @BindView(R.id.device)      public TextView device;
        @BindView(R.id.picture)     public ImageView picture;

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
