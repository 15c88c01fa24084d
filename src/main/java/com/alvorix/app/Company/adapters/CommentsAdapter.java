/*
 * Shows a list of Comment items as item_comment rows. Each row gets the text, the author's picture
 * and name, a date, the like and dislike counts, and the like and dislike buttons tinted by the
 * user's current action. A row tap goes to the shared item listener, and a tap on the picture
 * opens UserProfileActivity for the comment's user. The like and dislike buttons set the action
 * locally, send a toggle request through CompanyManager, and repaint the row with refreshAction.
 */
package com.alvorix.app.Company.adapters;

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
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.RelativeTimeTextView;
import global.Helpers.Utils;

import helpers.CalendarHelper;

import java.util.Date;

import networking.beans.Comment;
import networking.managers.CompanyManager;

public class CommentsAdapter extends BaseRecyclerViewAdapter<Comment> {

    public CommentsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);

        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CViewHolder vh = (CViewHolder) holder;
        final Comment comment = getItem(position);

        vh.comment.setText(comment.getComment());

        Utils.loadImage(comment.getUser().getImage(), vh.picture,
                R.drawable.no_image, R.drawable.no_image);
        vh.name.setText(comment.getUser().getName());

        // A createdAt matching "yyyy-MM-dd HH:mm:ss" gives a date and the view shows a time
        // relative to it; if parsing returns null, the same string is reformatted to "MM/dd/yy
        // hh:mm a" and set as plain text.
        Date date = CalendarHelper.stringToDate(comment.getCreatedAt(),
                "yyyy-MM-dd HH:mm:ss");

        if (date != null) {
            vh.date.setReferenceTime(date.getTime());
        } else {
            vh.date.setText(CalendarHelper.reformatDateString(
                    comment.getCreatedAt(),
                    "yyyy-MM-dd HH:mm:ss",
                    "MM/dd/yy hh:mm a"));
        }

        refreshAction(vh, comment);

        // position is captured when the row is bound, and the listener is passed a null parent and
        // id 0.
        vh.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, view, position, 0);
            }
        });

        vh.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the local action changes: the counts shown come from the comment, so they
                // stay as they were, and the toggle request takes a null callback, so its result
                // is not read here.
                comment.setMyAction("like");
                new CompanyManager(getContext()).toggleCommentLike(comment.getId(), null);
                refreshAction(vh, comment);
            }
        });

        vh.dislikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment.setMyAction("dislike");
                new CompanyManager(getContext()).toggleCommentDislike(comment.getId(), null);
                refreshAction(vh, comment);
            }
        });

        vh.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER_ID", comment.getUserId());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Writes both counts and tints the two buttons: the active one gets global_tint, the other
     * dark_gray, and any action other than "like" or "dislike" leaves both gray. getMyAction must
     * not return null, since a switch on a null String throws.
     */
    private void refreshAction(CViewHolder vh, Comment comment) {

        vh.dislikesCount.setText(String.valueOf(comment.getDislikes()));
        vh.likesCount.setText(String.valueOf(comment.getLikes()));

        switch (comment.getMyAction()) {

            case "like":
                vh.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.global_tint));
                vh.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                break;

            case "dislike":
                vh.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                vh.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.global_tint));
                break;

            default:
                vh.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                vh.dislikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
                break;
        }
    }

    /**
     * The views are filled in by ButterKnife.bind in the constructor; view keeps the row root so
     * onBindViewHolder can attach the row click listener.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public CircleImageView picture;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.comment)
        public TextView comment;
        @BindView(R.id.likesCount)
        public TextView likesCount;
        @BindView(R.id.dislikesCount)
        public TextView dislikesCount;
        @BindView(R.id.date)
        public RelativeTimeTextView date;
        @BindView(R.id.likeButton)
        public ImageView likeButton;
        @BindView(R.id.dislikeButton)
        public ImageView dislikeButton;

        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
