/*
 * Lists the replies received to the user's SMS or email campaigns: who sent each (the contact's
 * name, else the sender's address), its subject or type, its text and when it came. A row tap is
 * passed to the item click listener with the row's position.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.CalendarHelper;

import networking.beans.InboxMessage;

/**
 * The rows are InboxMessage records held by BaseRecyclerViewAdapter, which supplies getItem and
 * the item click listener.
 */
public class InboxMessagesAdapter extends BaseRecyclerViewAdapter<InboxMessage> {

    public InboxMessagesAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox_message, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        InboxMessage message = getItem(position);

        // The contact's name wins; the sender's email is used when the contact or its name is
        // missing, and "~" is shown when both are null.
        String from = message.getContact() != null && message.getContact().getName() != null ? message.getContact().getName() : message.getFromEmail();
        viewHolder.name.setText(from != null ? from : "~");
        // Subject and body fall back to "" so a recycled row never keeps the previous message's
        // text.
        viewHolder.subject.setText(message.getSubject() != null ? message.getSubject() : "");
        viewHolder.message.setText(message.getBody() != null ? message.getBody() : "");
        // Turns a 24-hour "yyyy-MM-dd HH:mm:ss" timestamp into month/day/two-digit year with
        // 12-hour time and an AM/PM marker; a null result shows as empty text.
        String date = CalendarHelper.reformatDateString(message.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy hh:mm a");
        viewHolder.date.setText(date != null ? date : "");

        // The listener is set on the stored row root and keeps the position of this bind; the
        // parent passed on is null and the id is 0.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.subject)
        public TextView subject;

        @BindView(R.id.message)
        public TextView message;

        @BindView(R.id.date)
        public TextView date;

        /**
         * Root view of the row, kept to attach the click listener; it is the same view as
         * itemView.
         */
        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
