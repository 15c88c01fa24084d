/*
 * Lists followers to share a review with: each row shows the follower's picture, name and
 * username (the follow and remove controls of the shared follower row stay hidden). A row tap is
 * passed to the item click listener with the row's position.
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

import networking.beans.Follower;
import networking.beans.User;

public class ShareReviewAdapter extends BaseRecyclerViewAdapter<Follower> {

    public ShareReviewAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the follower row layout with attachToRoot false, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follower, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        // A null user is handled below, but getItem must return a non-null Follower or this line
        // throws.
        User user = getItem(position).getUser();

        // Hidden on every bind before the user check, so both branches leave rows without these
        // controls, including after recycling.
        viewHolder.toggleFollow.setVisibility(View.GONE);
        viewHolder.remove.setVisibility(View.GONE);

        if (user != null) {
            viewHolder.name.setText(user.getName());
            // Example: username "reader1" shows "@reader1". A null username shows an empty line
            // instead of "@null".
            viewHolder.username.setText(user.getUsername() != null ? "@" + user.getUsername() : "");
            Util.loadImage(user.getImage(), viewHolder.picture, R.drawable.no_image, R.drawable.no_image);
        } else {
            viewHolder.name.setText("N/A");
            viewHolder.username.setText("");
            // Set directly, without the image loader, since there is no URL to load.
            viewHolder.picture.setImageResource(R.drawable.no_image);
        }

        // Rebound each time with the current position. The listener receives a null AdapterView
        // and id 0.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on tap, so a listener set after binding works. If none is set, the tap
                // is dropped.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.username)
        public TextView username;

        @BindView(R.id.toggleFollow)
        public View toggleFollow;

        /**
         * Typed as plain View, since the adapter only changes their visibility.
         */
        @BindView(R.id.remove)
        public View remove;

        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
