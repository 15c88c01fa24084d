/*
 * Renders each CampaignContact's contact as a row with an avatar, name, phone and email, and
 * passes row taps to the base adapter's item-click listener when one is set. The avatar is the
 * loaded image when the contact has a non-empty image value; otherwise it is a light-gray fill
 * showing the name's first letter in upper case.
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

import networking.beans.CampaignContact;
import networking.beans.Contact;

public class CampaignContactsAdapter extends BaseRecyclerViewAdapter<CampaignContact> {

    public CampaignContactsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_contact, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CViewHolder cViewHolder = (CViewHolder) holder;
        // Each item must carry a contact, since its fields are read with no null check.
        Contact contact = getItem(position).getContact();

        // Both branches set the label's visibility because rows are reused; without that, a
        // recycled row could keep the letter over a photo. Example: image null or "" with name
        // "jane" shows gray and "J".
        if (contact.getImage() != null && !contact.getImage().isEmpty()) {
            cViewHolder.label.setVisibility(View.GONE);
            Util.loadImage(contact.getImage(), cViewHolder.picture, R.drawable.no_image, R.drawable.no_image);
        } else {
            cViewHolder.picture.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.light_gray)));
            cViewHolder.label.setText(contact.getName().isEmpty() ? "" : "" + Character.toUpperCase(contact.getName().charAt(0)));
            cViewHolder.label.setVisibility(View.VISIBLE);
        }

        cViewHolder.name.setText(contact.getName());
        cViewHolder.phone.setText(contact.getPhone());
        cViewHolder.email.setText(contact.getEmail());

        // The listener is replaced on every bind, and it reports the position from the time of
        // binding, with a null parent and an id of 0.
        cViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.email)
        public TextView email;

        @BindView(R.id.phone)
        public TextView phone;

        @BindView(R.id.label)
        public TextView label;

        @BindView(R.id.picture)
        public ImageView picture;

        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
