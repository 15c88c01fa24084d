/*
 * Shows Follower items as item_follower rows built from each follower's User: image, name and
 * username. The follow toggle and the remove view are hidden on every bind. A row tap is passed to
 * the base adapter's item click listener, if one is set, with the row's position.
 */
package com.alvorix.app.Company.adapters;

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
import com.veeyaar.supergradienttextview.GradientTextView;

import helpers.Util;

import networking.beans.Follower;
import networking.beans.User;

public class FollowersAdapter extends BaseRecyclerViewAdapter<Follower> {

    public FollowersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follower, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // Reads the base adapter's list field directly; the Follower's user must not be null,
        // since its getters are called below.
        User user = list.get(position).getUser();

        Util.loadImage(user.getImage(), vh.picture, R.drawable.no_image, R.drawable.no_image);
        vh.name.setText(user.getName());
        vh.username.setText(user.getUsername());

        // Both are hidden on each bind, so a recycled row never shows them.
        vh.toggleFollow.setVisibility(View.GONE);
        vh.remove.setVisibility(View.GONE);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, view, position, 0);

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.username)
        public TextView username;
        public ImageView verified;
        @BindView(R.id.toggleFollow)
        public GradientTextView toggleFollow;
        @BindView(R.id.remove)
        public View remove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
