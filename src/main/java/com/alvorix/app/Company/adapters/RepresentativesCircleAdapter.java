/*
 * Shows company representatives as circular cells with a picture, a position title, and a play
 * icon when the user has a video, and can append one extra "Add Rep." cell. getItemCount decides
 * whether that cell exists by checking the signed-in user against the list. onBindViewHolder
 * treats any position past the real users as that cell. Taps on a user cell go to the base item
 * click listener, while taps on the extra cell go to the AddRepresentativePressed callback.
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
import com.alvorix.app.CApp;
import com.alvorix.app.R;

import global.Helpers.Utils;

import networking.beans.User;

public class RepresentativesCircleAdapter extends BaseRecyclerViewAdapter<User> {

    /**
     * Called when the extra cell is tapped; while it is null, taps on that cell do nothing.
     */
    AddRepresentativePressed addRepresentativePressed;

    public RepresentativesCircleAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public CViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_circle, parent, false);

        return new CViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder vh = (CViewHolder) holder;
        // Positions below the base count are real users, and the single index equal to that count
        // is the extra cell. For example, with 3 users including the signed-in one, getItemCount
        // returns 4 and position 3 binds as "Add Rep.".
        if (position < super.getItemCount()) {
            User user = getItem(position);

            Utils.loadImage(user.getImage(), vh.picture, R.drawable.no_image, R.drawable.no_image);
            // The cell label shows the user's position title, not the name.
            vh.name.setText(user.getPosition());
            // The play icon shows only when the user has a video with a non-empty URL; a missing
            // video, a null URL or an empty URL all hide it.
            vh.playIcon.setVisibility((user.getVideo() == null || user.getVideo().getVideoUrl() == null || user.getVideo().getVideoUrl().isEmpty()) ? View.GONE : View.VISIBLE);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(null, v, position, 0);
                    }
                }
            });

        } else {
            // The picture, label, play icon and click listener are all reset here, because holders
            // are recycled between user cells and this cell.
            vh.name.setText("Add Rep.");
            vh.picture.setImageResource(R.drawable.ic_add_rep);
            vh.playIcon.setVisibility(View.GONE);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addRepresentativePressed != null)
                        addRepresentativePressed.onAddRepresentativePressed();
                }
            });
        }
    }

    // One extra "Add Rep." cell is shown when the current admin is among the representatives
    @Override
    public int getItemCount() {
        // The scan runs on every call and stops at the first matching id. With no app instance or
        // no signed-in user, the count is just the list size.
        boolean adminIsAdded = false;
        if (CApp.getInstance() != null && CApp.getInstance().getSignedInUser() != null) {
            User admin = CApp.getInstance().getSignedInUser();
            for (int i = 0; i < super.getItemCount(); i++) {
                if (getItem(i).getId() == admin.getId()) {
                    adminIsAdded = true;
                    break;
                }
            }
        }
        // Adds at most one, so with an empty list or no match the extra cell is not shown.
        return super.getItemCount() + (adminIsAdded ? 1 : 0);
    }

    public void setAddRepresentativePressed(AddRepresentativePressed addRepresentativePressed) {
        this.addRepresentativePressed = addRepresentativePressed;
    }

    public interface AddRepresentativePressed {
        void onAddRepresentativePressed();
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.playIcon)
        public View playIcon;
        @BindView(R.id.name)
        public TextView name;

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
