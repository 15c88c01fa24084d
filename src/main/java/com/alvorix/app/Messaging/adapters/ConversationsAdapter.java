/*
 * Shows conversations in a RecyclerView, one row per Conversation from the base adapter's item
 * list. onCreateViewHolder inflates a row and wraps it in a holder whose fields ButterKnife binds.
 * onBindViewHolder fills those fields from the item at a position, using the last message's time
 * and text when there is one, and forwards row clicks to the base class's item click listener.
 * Unread conversations get a visible count badge and bold text.
 */
package com.alvorix.app.Messaging.adapters;

import android.content.Context;
import android.graphics.Typeface;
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

import global.Helpers.Utils;

import networking.beans.Conversation;

public class ConversationsAdapter extends BaseRecyclerViewAdapter<Conversation> {

    public ConversationsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with attachToRoot false uses the parent's layout params but leaves adding the
        // row to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
        return new NormalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        NormalViewHolder viewholder = (NormalViewHolder) holder;
        Conversation x = getItem(position);
        if (x.getLastMessage() != null)
            viewholder.date.setText(x.getLastMessage().getTimestamp());
        else
            viewholder.date.setText(x.getDate());

        viewholder.name.setText(x.getRoomName());
        Utils.loadImage(x.getAvatar(), viewholder.picture, R.drawable.no_image, R.drawable.no_image);
        if (x.getLastMessage() != null)
            viewholder.message.setText(x.getLastMessage().getContent());
        else
            viewholder.message.setText("~");
        viewholder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is fetched at click time, so one set after binding still gets
                // clicks. The position passed is the one captured at bind, and null and 0 are
                // passed for the view-group and id arguments.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });

        viewholder.badge.setText(String.valueOf(x.getUnread()));
        viewholder.badge.setVisibility(x.getUnread() == 0 ? View.GONE : View.VISIBLE);


        // Both branches set all three styles because rows are recycled, and a row made bold for an
        // unread conversation would otherwise stay bold when reused. For example, unread 3 shows
        // badge "3" in bold, while unread 0 hides the badge and uses normal weight.
        if (x.getUnread() != 0) { //Not seen yet
        	viewholder.name.setTypeface(null, Typeface.BOLD);
        	viewholder.message.setTypeface(null,  Typeface.BOLD);
        	viewholder.date.setTypeface(null, Typeface.BOLD);
        }
        else
        {
        	viewholder.name.setTypeface(null, Typeface.NORMAL);
        	viewholder.message.setTypeface(null, Typeface.NORMAL);
        	viewholder.date.setTypeface(null, Typeface.NORMAL);
        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.message)
        public TextView message;
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.badge)
        public TextView badge;


        public NormalViewHolder(View itemView)
        {
            super(itemView);
            // Fills the annotated fields once per inflated row, so onBindViewHolder can use them
            // without lookups.
            ButterKnife.bind(this, itemView);
        }
    }

}
