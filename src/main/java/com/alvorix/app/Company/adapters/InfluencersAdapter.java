/*
 * Lists influencers as rows showing the linked user's picture, name and username, reusing the
 * follower row layout. Each row is built from the Influencer at its position in the base class's
 * list. The follow toggle and remove control from that layout are hidden on every bind, and taps
 * go to the base class's item click listener.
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

import networking.beans.Influencer;
import networking.beans.User;

public class InfluencersAdapter extends BaseRecyclerViewAdapter<Influencer> {

    public InfluencersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follower, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = (ViewHolder) vh;
        // Reads list directly from the base class. Each Influencer needs a non-null user here,
        // since the user's fields are read without a check.
        User user = list.get(position).getUser();
        Util.loadImage(user.getImage(), holder.picture, R.drawable.no_image, R.drawable.no_image);
        holder.name.setText(user.getName());
        holder.username.setText(user.getUsername());
        // The shared follower layout carries follow and remove controls that this list does not
        // use, so they are set to GONE on every bind.
        holder.toggleFollow.setVisibility(View.GONE);
        holder.remove.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // Passes a null parent and id 0; the position is the one this row was bound
                    // with.
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.name)
        public TextView name;
        public ImageView verified;
        @BindView(R.id.username)
        public TextView username;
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
