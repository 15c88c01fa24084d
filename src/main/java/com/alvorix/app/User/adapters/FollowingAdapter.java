/*
 * Lists the accounts being followed in a RecyclerView, each row showing the picture, name and
 * username of the User inside a Follower. onBindViewHolder fills the row and sets two taps. The
 * unfollow view goes to an optional UnFollowPressed callback, and the whole row goes to the base
 * adapter's item click listener. Both listeners are looked up when tapped, so setting them after
 * binding still works.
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

public class FollowingAdapter extends BaseRecyclerViewAdapter<Follower> {

    public FollowingAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_following, parent, false));
    }

    private UnFollowPressed unFollowPressed;

    public void setUnFollowPressed(UnFollowPressed unFollowPressed) {
        this.unFollowPressed = unFollowPressed;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Follower follower = getItem(position);
        // A Follower without a User fails here with a NullPointerException, so the data must
        // always carry one.
        final User user = getItem(position).getUser();

        Util.loadImage(user.getImage(), viewHolder.picture, R.drawable.no_image, R.drawable.no_image);

        viewHolder.name.setText(user.getName());
        viewHolder.username.setText(user.getUsername());

        // Replaced on each bind so a recycled holder reports the follower it currently shows; with
        // no callback set, the tap does nothing.
        viewHolder.unfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unFollowPressed != null)
                    unFollowPressed.onUnFollowPressed(follower);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // Passes the bind-time position with a null parent and an id of 0.
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    public interface UnFollowPressed {
        void onUnFollowPressed(Follower follower);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.username)
        public TextView username;

        public ImageView verified;

        @BindView(R.id.unfollow)
        public View unfollow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
