/*
 * Lists Review items, each showing the reviewed company's logo and name, a date and time, counts
 * of views, comments, likes and dislikes, and buttons to play the review, open the company and
 * react. onBindViewHolder fills a NormalViewHolder and attaches the click handlers. refreshAction
 * is the shared step that redraws the like and dislike counts and button tints from the review; it
 * runs on every bind and again after each reaction tap. A reaction is written onto the Review
 * object held in the list, so the tint survives rebinding, while the request itself goes through
 * CompanyManager.
 */
package com.alvorix.app.UserProfile.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;

import global.Helpers.Utils;

import helpers.ZiggeoHelper;

import networking.beans.Review;
import networking.managers.CompanyManager;

public class ReviewsAdapter extends BaseRecyclerViewAdapter<Review> {
    public ReviewsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NormalViewHolder normalHolder = (NormalViewHolder) holder;
        // The review's company must be non-null, because the bind reads both its logo and its
        // name.
        final Review review = list.get(position);


        Utils.loadImage(review.getCompany().getLogo(), normalHolder.picture, R.drawable.brand, R.drawable.brand);

        // label is hidden on every bind in this adapter, while the holder constructor always shows
        // reactionsLayout.
        normalHolder.label.setVisibility(View.GONE);

        normalHolder.name.setText(review.getCompany().getName());
        // Built by string concatenation with a single space between the parts, so a null date or
        // time is shown as the text null.
        normalHolder.date.setText(review.getDate() + " " + review.getTime());

        // String.valueOf is required here: passing the int count straight to setText would be
        // taken as a string resource id.
        normalHolder.views.setText(String.valueOf(review.getViewsCount()));
        normalHolder.comments.setText(String.valueOf(review.getCommentsCount()));

        // Counts and tints are reset on every bind, so a recycled holder never keeps the previous
        // review's button colours.
        refreshAction(normalHolder, review);

        normalHolder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new helper is built for each tap from the adapter's context; nothing is kept
                // between plays.
                ZiggeoHelper ziggeoHelper = new ZiggeoHelper(getContext());
                ziggeoHelper.playVideo(review.getVideoToken(), Integer.valueOf(review.getId()));
            }
        });

        normalHolder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The Company is put under the key COMPANY, so the receiving activity must read it
                // back with that exact key. putExtra accepts it only as a Serializable or
                // Parcelable.
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("COMPANY", review.getCompany());
                getContext().startActivity(intent);
            }
        });

        normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same optional-listener pattern as the other adapters: null parent, id 0, and
                // the position captured when the row was bound.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, view, position, 0);
                }
            }
        });

        normalHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The reaction is set locally before the request so that refreshAction can repaint
                // the buttons immediately. The counts it redraws come from the review's stored
                // fields, which this handler does not change.
                review.setReaction("like");

                CompanyManager manager = new CompanyManager(getContext());
                // The second argument is null; the screen is updated from local state by the next
                // line, not from any reply.
                manager.toggleReviewLike(review.getId(), null);
                refreshAction(normalHolder, review);
            }
        });

        normalHolder.dislikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the like handler, setting the reaction to dislike and sending the
                // dislike toggle instead.
                review.setReaction("dislike");

                CompanyManager manager = new CompanyManager(getContext());
                manager.toggleReviewDislike(review.getId(), null);
                refreshAction(normalHolder, review);
            }
        });
    }

    private void refreshAction(NormalViewHolder holder, Review review) {

        holder.dislikes.setText(String.valueOf(review.getDislikesCount()));
        holder.likes.setText(String.valueOf(review.getLikesCount()));

        // getReaction must not return null, because a switch on a null String throws
        // NullPointerException. For like, only the like button gets global_tint; for dislike, only
        // the dislike button does; none or any other value leaves both buttons dark_gray.
        switch (review.getReaction()) {
            case "like":
                holder.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.global_tint));
                holder.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                break;

            case "dislike":
                holder.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                holder.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.global_tint));
                break;

            case "none":
            default:
                holder.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                holder.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                break;
        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.label)
        public TextView label;
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.likes)
        public TextView likes;
        @BindView(R.id.dislikes)
        public TextView dislikes;
        @BindView(R.id.comments)
        public TextView comments;
        @BindView(R.id.views)
        public TextView views;
        @BindView(R.id.playButton)
        public ImageView playButton;
        @BindView(R.id.reactionsLayout)
        public View reactionsLayout;
        @BindView(R.id.likeButton)
        public ImageView likeButton;
        @BindView(R.id.dislikeButton)
        public ImageView dislikeButton;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This is done once per holder rather than per bind, because nothing in
            // onBindViewHolder hides reactionsLayout again.
            reactionsLayout.setVisibility(View.VISIBLE);
        }
    }
}
