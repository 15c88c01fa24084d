/*
 * Shows followers in a RecyclerView, one row per Follower, filled from the follower's nested User.
 * onBindViewHolder sets the image and texts, hides counts that are absent or zero, and wires three
 * tap targets. Remove and follow-toggle taps go to an optional FollowerActionPressed listener, and
 * a tap anywhere on the row goes to the base adapter's item click listener. Both listeners are
 * read at tap time, so they may be set before or after binding.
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
import com.veeyaar.supergradienttextview.GradientTextView;

import global.CustomViews.ShadowButton;

import helpers.Util;

import networking.beans.Follower;
import networking.beans.User;

public class FollowersAdapter extends BaseRecyclerViewAdapter<Follower> {

    public FollowersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_follower, parent, false));
    }

    private FollowerActionPressed followerActionPressed;

    public void setFollowerActionPressed(FollowerActionPressed followerActionPressed) {
        this.followerActionPressed = followerActionPressed;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Follower follower = getItem(position);
        // Assumes every Follower carries a non-null User, and that user a non-null social
        // followers object, since both are dereferenced without checks.
        final User user = getItem(position).getUser();

        Util.loadImage(user.getImage(), viewHolder.picture, R.drawable.no_image, R.drawable.no_image);

        viewHolder.name.setText(user.getName());
        viewHolder.username.setText(user.getUsername());
        // Each count is written as text here, and just below its parent container is shown only
        // when the value is non-null and not the string "0". For example, "12" shows the row,
        // while "0" or null hides the whole container, not just the TextView.
        viewHolder.email.setText(String.valueOf(user.getEmailContactsCount()));
        viewHolder.sms.setText(String.valueOf(user.getSmsContactsCount()));
        viewHolder.facebook.setText(String.valueOf(user.getSocialFollowersCount().getFacebook()));
        viewHolder.twitter.setText(String.valueOf(user.getSocialFollowersCount().getTwitter()));
        viewHolder.instagram.setText(String.valueOf(user.getSocialFollowersCount().getInstagram()));
        viewHolder.linkedin.setText(String.valueOf(user.getSocialFollowersCount().getLinkedin()));

        ((View) viewHolder.email.getParent()).setVisibility(user.getEmailContactsCount() != null && !user.getEmailContactsCount().equals("0") ? View.VISIBLE : View.GONE);
        ((View) viewHolder.sms.getParent()).setVisibility(user.getSmsContactsCount() != null && !user.getSmsContactsCount().equals("0") ? View.VISIBLE : View.GONE);
        ((View) viewHolder.facebook.getParent()).setVisibility(user.getSocialFollowersCount().getFacebook() != null && !user.getSocialFollowersCount().getFacebook().equals("0") ? View.VISIBLE : View.GONE);
        ((View) viewHolder.twitter.getParent()).setVisibility(user.getSocialFollowersCount().getTwitter() != null && !user.getSocialFollowersCount().getTwitter().equals("0") ? View.VISIBLE : View.GONE);
        ((View) viewHolder.instagram.getParent()).setVisibility(user.getSocialFollowersCount().getInstagram() != null && !user.getSocialFollowersCount().getInstagram().equals("0") ? View.VISIBLE : View.GONE);
        ((View) viewHolder.linkedin.getParent()).setVisibility(user.getSocialFollowersCount().getLinkedin() != null && !user.getSocialFollowersCount().getLinkedin().equals("0") ? View.VISIBLE : View.GONE);

        // Text is set on every bind because holders are recycled and may still show another row's
        // state.
        viewHolder.remove.setText("Remove");
        // The toggle is hidden for every row, yet its label still follows user.isFollowing():
        // Unfollow for a followed user, Follow otherwise.
        viewHolder.toggleFollow.setVisibility(View.GONE);
        viewHolder.toggleFollow.setText(user.isFollowing() ? "Unfollow" : "Follow");

        // Each bind installs fresh listeners that capture this row's follower, replacing those
        // left from the item the holder showed before.
        viewHolder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followerActionPressed != null)
                    followerActionPressed.onRemovePressed(follower);
            }
        });
        viewHolder.toggleFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followerActionPressed != null)
                    followerActionPressed.onToggleFollowPressed(follower);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // Sends the position captured at bind time, with null for the parent and 0 for
                    // the id, so listeners should rely only on position and view.
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    /**
     * Implemented by the screen that owns the list; each method receives the Follower of the
     * tapped row.
     */
    public interface FollowerActionPressed {
        void onRemovePressed(Follower follower);

        void onToggleFollowPressed(Follower follower);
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
        public GradientTextView toggleFollow;

        @BindView(R.id.block)
        public ShadowButton remove;

        @BindView(R.id.facebook)
        public TextView facebook;
        @BindView(R.id.twitter)
        public TextView twitter;
        @BindView(R.id.instagram)
        public TextView instagram;
        @BindView(R.id.linkedin)
        public TextView linkedin;
        @BindView(R.id.email)
        public TextView email;
        @BindView(R.id.sms)
        public TextView sms;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields; without this call every view field would be null when
            // the adapter binds.
            ButterKnife.bind(this, itemView);
        }
    }

}
