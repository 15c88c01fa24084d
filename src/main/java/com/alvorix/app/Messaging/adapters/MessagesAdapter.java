/*
 * Builds the rows of a chat message list from ChatMessage items held by the base list adapter.
 * getView inflates a layout chosen by whether the message is the user's own and collects its child
 * views into a ViewHolder. It then fills a date header that appears only where the day changes,
 * the sender's name and avatar, the time and text, a deleted or normal body, a read tick for own
 * messages, and the quoted reply text. A long press opens an options dialog whose choices are
 * reported through the MessageActionListener set with setMessageActionListener.
 */
package com.alvorix.app.Messaging.adapters;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvorix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.dynamiclistview.CustomListViewAdapter;
import global.Helpers.Utils;

import helpers.Util;

import java.util.ArrayList;

import networking.beans.ChatMessage;

public class MessagesAdapter extends CustomListViewAdapter {

    String TAG = "MessagesListViewAdapter";
    MessageActionListener messageActionListener;


    public MessagesAdapter(Activity context,
                           ArrayList<Object> messagesList) {
        super(context, 0, messagesList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage item = (ChatMessage) getList().get(position);
        int layout;
        layout = item.isMine() ? R.layout.item_message_me : R.layout.item_message_other;
        // The passed convertView is replaced by a freshly inflated row whose layout matches this
        // message's side.
        convertView = getInflator().inflate(layout, null);

        ViewHolder holder = createViewHolder(convertView);

        convertView.setTag(holder);

        // The header shows for the first message and wherever the date string differs from the
        // previous message's. For example, dates A, A, B show headers at positions 0 and 2 only.
        boolean displayDate = (position == 0);
        if (position > 0) {
            ChatMessage x2 = (ChatMessage) getList().get(position - 1);
            if (!item.getDate().equals(x2.getDate())) {
                displayDate = true;
            }
        }

        ((View) holder.date.getParent()).setVisibility(displayDate ? View.VISIBLE : View.GONE);
        holder.date.setText(item.getDate());

        holder.displayName.setText(item.getUsername());
        Utils.loadImage(item.getAvatar(), holder.profilePicture,
                R.drawable.no_image, R.drawable.no_image);

        // Note the naming: message holds the timestamp shown in txtInfo, and message2 holds the
        // text body that the long-press dialog also receives.
        final String message = item.getTimestamp();
        final String message2 = item.getContent();

        holder.txtInfo.setText(message);
        holder.txtMessage.setText(message2);

        // Exactly one of the two body layouts is visible: the deleted placeholder or the text
        // body.
        if (item.isDeleted()) {
            holder.deletedMessageLayout.setVisibility(View.VISIBLE);
            holder.textMessageLayout.setVisibility(View.GONE);
        } else {
            holder.deletedMessageLayout.setVisibility(View.GONE);
            holder.textMessageLayout.setVisibility(View.VISIBLE);
        }

        // The read tick appears only on own messages that aren't deleted, tinted blue when seen
        // and gray otherwise. INVISIBLE rather than GONE keeps its space in the row.
        if (item.isMine() && !item.isDeleted()) {
            holder.readIndicator.setVisibility(View.VISIBLE);
            holder.readIndicator.setColorFilter(item.isSeen() ? Color.parseColor("#36ADC9") : Color.GRAY);


        } else {
            holder.readIndicator.setVisibility(View.INVISIBLE);
        }

        if (item.getReplyMessage() == null) {
            holder.replyMessage.setVisibility(View.GONE);
        } else {
            holder.replyMessage.setVisibility(View.VISIBLE);
            holder.replyMessage.setText(item.getReplyMessage().getContent());
        }
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position and text are captured at bind time, and a null text makes
                // showMessageOptions return without a dialog.
                showMessageOptions(position, message2);
                return false;
            }
        });


        return convertView;
    }

    /**
     * Offers Copy and Reply for any message and adds Edit and Delete for own messages. The chosen
     * index maps to those array positions, so indexes 2 and 3 can only be picked for the user's
     * own message. Reply, Edit and Delete are dropped if no listener is set.
     */
    private void showMessageOptions(final int position, final String content) {
        if (content == null)
            return;

        final ChatMessage item = (ChatMessage) getList().get(position);
        String[] options = new String[]{"Copy To Clipboard", "Reply"};

        if (item.isMine())
            options = new String[]{"Copy To Clipboard", "Reply", "Edit", "Delete"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Util.copyToClipboard(getContext(), content);
                }
                else if (which == 1) //Reply
                {
                    if (messageActionListener != null)
                        messageActionListener.onReplyToMessage(item);
                } else if (which == 2) //Edit
                {
                    if (messageActionListener != null)
                        messageActionListener.onEditMessage(item);
                } else if (which == 3) //Delete
                {
                    if (messageActionListener != null)
                        messageActionListener.onDeleteMessage(item);
                }

            }
        });
        builder.show();
    }

    /**
     * Looks up each child by id in the freshly inflated row. findViewById returns null for an id
     * missing from a layout, so both message layouts must contain every id that getView reads.
     */
    private ViewHolder createViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.txtMessage = (TextView) convertView.findViewById(R.id.txtMessage);
        holder.replyMessage = (TextView) convertView.findViewById(R.id.replyMessage);
        holder.textMessageLayout = convertView.findViewById(R.id.textMessageLayout);
        holder.deletedMessageLayout = convertView.findViewById(R.id.deletedMessageLayout);
        holder.content = (LinearLayout) convertView
                .findViewById(R.id.content);
        holder.contentWithBG = (LinearLayout) convertView
                .findViewById(R.id.contentWithBackground);
        holder.txtInfo = (TextView) convertView.findViewById(R.id.txtInfo);
        holder.profilePicture = convertView.findViewById(R.id.profilePicture);
        holder.readIndicator = convertView.findViewById(R.id.readIndicator);
        holder.displayName = convertView.findViewById(R.id.displayName);
        holder.date = convertView.findViewById(R.id.date);
        holder.centerLayout = convertView.findViewById(R.id.centerLayout);
        holder.messageContainer = convertView.findViewById(R.id.messageContainer);
        return holder;
    }

    public void setMessageActionListener(MessageActionListener messageActionListener) {
        this.messageActionListener = messageActionListener;
    }

    /**
     * Callbacks for the dialog's Reply, Edit and Delete choices, each receiving the long-pressed
     * message.
     */
    public interface MessageActionListener {
        void onDeleteMessage(ChatMessage item);

        void onEditMessage(ChatMessage item);

        void onReplyToMessage(ChatMessage item);
    }

    /**
     * Holds a row's child views, and getView stores it as the row's tag.
     */
    private static class ViewHolder {
        public TextView txtMessage;
        public TextView replyMessage;
        public LinearLayout textMessageLayout;
        public LinearLayout deletedMessageLayout;
        public LinearLayout content;
        public LinearLayout contentWithBG;
        public TextView txtInfo;
        public CircleImageView profilePicture;
        public ImageView readIndicator;
        public TextView displayName;
        public TextView date;
        public LinearLayout centerLayout;
        public FrameLayout messageContainer;
    }
}
