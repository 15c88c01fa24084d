/*
 * Lists InfluencerResult items in a RecyclerView, each row showing an image, name, username and
 * four social follower values. Rows are inflated from the influencer result layout into a
 * CViewHolder and filled in onBindViewHolder. A tap on a row goes to the base adapter's item click
 * listener together with the position.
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

import networking.beans.InfluencerResult;

public class InfluencerResultsAdapter extends BaseRecyclerViewAdapter<InfluencerResult> {

    public InfluencerResultsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new

                CViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_influencer_result, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        InfluencerResult follower = getItem(position);


        // Unlike the other list adapters here, this call passes an extra true argument to
        // Util.loadImage.
        Util.loadImage(follower.getImage(), viewHolder.picture, R.drawable.no_image, R.drawable.no_image, true);

        viewHolder.name.setText(follower.getName());
        viewHolder.username.setText(follower.getUsername());
        // The follower values are set directly as text, with no hiding of empty or zero values;
        // getFollowers must be non-null for every result.
        viewHolder.facebook.setText(follower.getFollowers().getFacebook());
        viewHolder.twitter.setText(follower.getFollowers().getTwitter());
        viewHolder.instagram.setText(follower.getFollowers().getInstagram());
        viewHolder.linkedin.setText(follower.getFollowers().getLinkedin());

        // Reset on every bind so the recycled row reports its new position, which is sent with a
        // null parent and an id of 0.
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
        @BindView(R.id.username)
        public TextView username;

        @BindView(R.id.facebook)
        public TextView facebook;
        @BindView(R.id.twitter)
        public TextView twitter;
        @BindView(R.id.instagram)
        public TextView instagram;
        @BindView(R.id.linkedin)
        public TextView linkedin;

        public CViewHolder(View itemView) {
            super(itemView);
            // Without this the seven view fields would be null when the row is bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
