/*
 * Lists the users who liked or disliked a review: picture, name and when they reacted. Row taps
 * go to the item click listener held by BaseRecyclerViewAdapter.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.CalendarHelper;
import helpers.Util;

import networking.beans.ReviewReaction;
import networking.beans.User;

/**
 * Uses item_review_user, the same row layout as ReviewViewsAdapter; reactions carry no duration,
 * so that field is always hidden here.
 */
public class ReactedUsersAdapter extends BaseRecyclerViewAdapter<ReviewReaction> {

    public ReactedUsersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_user, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cViewHolder = (CViewHolder) holder;
        ReviewReaction reaction = getItem(position);
        // A reaction may come without a user; the picture and name below then fall back instead of
        // failing.
        User user = reaction.getUser();

        // With no user, a null image source goes to Util.loadImage together with the no_image
        // drawable.
        Util.loadImage(user != null ? user.getImage() : null, cViewHolder.picture, R.drawable.no_image, R.drawable.no_image);
        cViewHolder.name.setText(user != null ? user.getName() : "");
        // Reformats the server's 24-hour "yyyy-MM-dd HH:mm:ss" stamp into 12-hour "MM/dd/yy hh:mm
        // a", so a time of 14:05:00 shows as 02:05 PM; a null result leaves the field empty.
        cViewHolder.date.setText(CalendarHelper.reformatDateString(reaction.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy hh:mm a"));
        cViewHolder.duration.setVisibility(View.GONE);

        // Replaced on every bind so a tap reports this bind's position, with a null AdapterView
        // and an id of 0.
        cViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public TextView name;
        public TextView date;
        public TextView duration;

        public CViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            // Found even though it is always hidden, so binding can hide it on every row.
            duration = itemView.findViewById(R.id.duration);
        }
    }
}
