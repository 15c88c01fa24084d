/*
 * Shows Contact items in a RecyclerView, each cell holding an image and a name. onCreateViewHolder
 * inflates the synced contact layout into a CViewHolder. onBindViewHolder fills it from the
 * Contact at that position and forwards taps on the whole cell to the base adapter's item click
 * listener.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.Util;

import networking.beans.Contact;

public class GridContactsAdapter extends BaseRecyclerViewAdapter<Contact> {

    public GridContactsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_synced_contact, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        Contact contact = getItem(position);

        Util.loadImage(contact.getImage(), viewHolder.picture, R.drawable.no_image, R.drawable.no_image);

        viewHolder.name.setText(contact.getName());

        // A new listener is set on each bind so a recycled cell reports the position it now shows;
        // it passes null for the parent and 0 for the id.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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

        public CViewHolder(View itemView) {
            super(itemView);
            // Needed before binding, or picture and name stay null.
            ButterKnife.bind(this, itemView);
        }
    }
}
