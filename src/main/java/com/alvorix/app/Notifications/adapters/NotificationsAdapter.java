/*
 * Shows notifications as rows, each with a picture, name, handle, date and title, tinted by read
 * state. onCreateViewHolder inflates a row, onBindViewHolder fills it from the item at the given
 * position, and clicks go to the click listener held by the base adapter.
 */
package com.alvorix.app.Notifications.adapters;

import android.content.Context;
import android.graphics.Color;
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

import global.CustomViews.RelativeTimeTextView;
import global.Helpers.Utils;

import networking.beans.Notification;

public class NotificationsAdapter extends BaseRecyclerViewAdapter<Notification> {

    public NotificationsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CViewHolder cHolder = (CViewHolder) holder;
        Notification notification = getItem(position);

        Utils.loadImage(notification.getPicture(),cHolder.picture,R.drawable.no_image,R.drawable.no_image);
        cHolder.name.setText(notification.getName());
        // A username of abc shows as @abc, and a null username leaves the field empty rather than
        // showing @null.
        cHolder.username.setText(notification.getUsername() != null ? "@" + notification.getUsername() : "");
        cHolder.date.setText(notification.getDate());
        cHolder.mainTitle.setText(notification.getTitle());
        // The listener keeps the position given at bind time and passes a null AdapterView and an
        // id of 0, so the receiver must look the item up by that position.
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null,view,position,0);
            }
        });
        // Read items get a white background and unread ones light gray. Both cases set a color, so
        // a recycled row never keeps the previous item's tint.
        cHolder.itemView.setBackgroundColor(notification.isRead() ? Color.WHITE : Color.parseColor("#E8E8E8"));
    }

    public class CViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.picture) public ImageView picture;
        @BindView(R.id.name) public TextView name;
        @BindView(R.id.username) public TextView username;
        @BindView(R.id.mainTitle) public TextView mainTitle;
        @BindView(R.id.subTitle) public TextView subTitle;
        @BindView(R.id.date) public RelativeTimeTextView date;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
