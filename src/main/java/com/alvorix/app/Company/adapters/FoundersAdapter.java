/*
 * Shows User items as item_founder rows: picture, name, and the username with an "@" in front. The
 * role label is always set to "Founder", whatever the user. A row tap goes to the base adapter's
 * item click listener with the row's position, and the play button starts GiraffePlayer on a video
 * URL written inline in the call.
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

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.Util;

import networking.beans.User;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoInfo;

public class FoundersAdapter extends BaseRecyclerViewAdapter<User> {

    public FoundersAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_founder, parent, false);

        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CViewHolder vh = (CViewHolder) holder;
        // Each item is a User; it is stored in a variable called review and used as the row's
        // founder.
        User review = getItem(position);

        vh.name.setText(review.getName());
        // A username of "sam", for example, is shown as "@sam".
        vh.username.setText("@"+review.getUsername());

        Util.loadImage(review.getImage(), vh.picture,
                R.drawable.no_image, R.drawable.no_image);

        vh.role.setText("Founder");

        vh.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, view, position, 0);
            }
        });

        vh.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VideoInfo is built from the inline URL and takes nothing from the bound
                // user.
                GiraffePlayer.play(getContext(), new VideoInfo("http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4"));
            }
        });
    }

    /**
     * ButterKnife fills the annotated fields in the constructor; view keeps the row root so
     * onBindViewHolder can set the row click listener on it.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public CircleImageView picture;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.username)
        public TextView username;
        @BindView(R.id.role)
        public TextView role;
        @BindView(R.id.playButton)
        public ImageView playButton;

        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
