/*
 * Shows one chat thread and lets the account send, reply to, edit and delete messages in it.
 * onCreate reads the launch extras, then resolves the conversation in one of three ways: use the
 * passed Conversation, fetch it by id through getConversation, or open it with the other party
 * through openConversation. Each of those success callbacks ends in getMessages, which only loads
 * messages once conversation is set. Sends, edits and deletes go through ConversationsManager and
 * return through the implemented callbacks, which patch the adapter. While open, the conversation
 * id sits in the app's active-conversation list and the activity listens on EventBus for
 * NEW_MESSAGE, posting CONVERSATION_UPDATED when the last message changes.
 */
package com.alvorix.app.Messaging;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.Messaging.adapters.MessagesAdapter;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.MyToasty;
import helpers.Util;

import io.github.mthli.knife.KnifeText;

import java.util.ArrayList;

import networking.beans.ChatMessage;
import networking.beans.Conversation;
import networking.beans.MessageEvent;
import networking.interfaces.ConversationOpened;
import networking.interfaces.ConversationRetrieved;
import networking.interfaces.MessageDeleted;
import networking.interfaces.MessageSent;
import networking.interfaces.MessageUpdated;
import networking.interfaces.MessagesRetrieved;
import networking.managers.ConversationsManager;
import networking.queries.SendMessageRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every ConversationsManager request made here passes this activity as its callback, so each
 * result arrives at one of the on...Retrieved, Sent, Updated, Deleted or Opened methods below.
 */
public class MessagingActivity extends BaseActivity implements MessagesRetrieved, MessageSent, MessageUpdated, MessageDeleted, ConversationOpened, ConversationRetrieved {

    //Extras
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String ACCOUNT_ID = "ACCOUNT_ID";
    public static final String SECOND_PARTY_ID = "SECOND_PARTY_ID";
    public static final String SECOND_PARTY_TYPE = "SECOND_PARTY_TYPE";
    public static final String SECOND_PARTY_NAME = "SECOND_PARTY_NAME";
    public static final String SECOND_PARTY_AVATAR = "SECOND_PARTY_AVATAR";
    /**
     * Carries a serialized Conversation; when present, its id overrides CONVERSATION_ID.
     */
    public static final String CONVERSATION = "CONVERSATION";
    public static final String CONVERSATION_ID = "CONVERSATION_ID";

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.picture)
    public ImageView picture;

    /**
     * The "user" default is overwritten in onCreate by the ACCOUNT_TYPE extra, which is null when
     * that extra is absent; the branches below compare it with "user" and "company".
     */
    int accountId;
    String accountType = "user";
    MessagesAdapter messagesAdapter;
    int secondPartyId;
    String secondPartyType, secondPartyName, secondPartyAvatar;
    /**
     * conversation stays null until it is passed in or loaded, while conversationId may be known
     * earlier and is null when unknown.
     */
    Conversation conversation;
    Integer conversationId;
    @BindView(R.id.listView)
    ListView messagesListView;
    @BindView(R.id.messageEditText)
    KnifeText messageEditText;
    @BindView(R.id.cancelEdit)
    View cancelEdit;
    /**
     * At most one of these is set: choosing reply clears the edit, and choosing edit clears the
     * reply.
     */
    ChatMessage pendingReplyMessage, inEditMessage;
    @BindView(R.id.replyLayout)
    View replyLayout;
    @BindView(R.id.cancelReply)
    View cancelReply;
    @BindView(R.id.replyUser)
    TextView replyUser;
    @BindView(R.id.replyMessage)
    TextView replyMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messaging);
        ButterKnife.bind(this);

        accountType = getIntent().getStringExtra(ACCOUNT_TYPE);
        accountId = getIntent().getIntExtra(ACCOUNT_ID, 0);
        secondPartyType = getIntent().getStringExtra(SECOND_PARTY_TYPE);
        secondPartyId = getIntent().getIntExtra(SECOND_PARTY_ID, 0);
        secondPartyName = getIntent().getStringExtra(SECOND_PARTY_NAME);
        secondPartyAvatar = getIntent().getStringExtra(SECOND_PARTY_AVATAR);
        conversation = (Conversation) getIntent().getSerializableExtra(CONVERSATION);
        // getIntExtra returns the default 0 for a missing extra, so 0 is mapped to null to mean no
        // id.
        conversationId = getIntent().getIntExtra(CONVERSATION_ID, 0);
        conversationId = conversationId == 0 ? null : conversationId;

        if (conversation != null)
            conversationId = conversation.getId();

        // The id stays in the app's active list while this screen lives; the contains check avoids
        // adding it twice, and onDestroy removes it.
        if (conversationId != null) {
            if (!getCApp().getActiveConversations().contains(conversationId))
                getCApp().getActiveConversations().add(conversationId);
        }

        // Views and the adapter must exist before loadInfo and getMessages use them; registering
        // before the load means NEW_MESSAGE events arriving during it are received.
        initializeViews();
        EventBus.getDefault().register(this);
        loadInfo();
        getMessages();
    }

    private void initializeViews() {
        // Starts empty; items arrive later through onMessagesRetrieved, onMessageSent and the
        // event handler.
        messagesListView.setAdapter(messagesAdapter = new MessagesAdapter(MessagingActivity.this, new ArrayList<>()));
        messagesAdapter.notifyDataSetChanged();

        messagesAdapter.setMessageActionListener(new MessagesAdapter.MessageActionListener() {
            @Override
            public void onReplyToMessage(ChatMessage message) {
                pendingReplyMessage = message;
                replyLayout.setVisibility(View.VISIBLE);
                replyMessage.setText(message.getContent());
                replyUser.setText(message.getUsername());
                // Starting a reply abandons any edit in progress.
                inEditMessage = null;
                cancelEdit.setVisibility(View.GONE);
            }

            @Override
            public void onDeleteMessage(final ChatMessage message) {
                new SweetAlertDialog(MessagingActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("You won't be able to revert this!\n")
                        .setConfirmText("Yes, delete it!")
                        .setCancelText("Cancel")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The loading dialog shown here is hidden in onMessageDeleted.
                                sDialog.dismissWithAnimation();
                                getDialogHelper().showLoadingDialog(MessagingActivity.this, "Deleting");
                                new ConversationsManager(MessagingActivity.this).deleteMessage(message.getId(), MessagingActivity.this);
                            }
                        })
                        .show();
            }

            @Override
            public void onEditMessage(ChatMessage message) {
                // The message text goes into the input; the next send then calls editMessage
                // instead of sendMessage, until the user cancels or the edit completes.
                inEditMessage = message;
                messageEditText.setText(message.getContent());
                cancelEdit.setVisibility(View.VISIBLE);
                pendingReplyMessage = null;
                replyLayout.setVisibility(View.GONE);
            }
        });

        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // The keyboard's send action takes the same path as the send button, with a null
                // view.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    onSendPressed(null);
                    return true;
                }
                return false;
            }
        });
    }

    private void loadInfo() {
        // Without a name, for example when launched with only a conversation id, a generic title
        // is shown and the picture hidden until onConversationRetrieved fills the fields and calls
        // this again.
        if (secondPartyName == null) {
            name.setText("Conversation");
            picture.setVisibility(View.GONE);
        } else {
            name.setText(secondPartyName);
            Util.loadImage(secondPartyAvatar, picture, R.drawable.no_image, R.drawable.no_image);
            picture.setVisibility(View.VISIBLE);
        }
    }

    private void getMessages() {
        // Retry is pointed at this method, so a failed load retries from the current step.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessages();
            }
        });

        // Messages can only be fetched once conversation is set; otherwise one lookup runs and its
        // callback calls this method again. The flow is getMessages, then getConversation or
        // openConversation, then that callback, then getMessages.
        if (conversation == null) {
            if (conversationId != null)
                getConversation(conversationId);
            else
                openConversation();
            return;
        }

        getLoadManager().startProgress();
        new ConversationsManager(this).getConversationMessages(conversationId, accountType, accountId, this);
    }

    @Override
    public void onMessagesRetrieved(ArrayList<ChatMessage> messages, boolean success, String error) {
        // Messages are appended to whatever the adapter already holds.
        if (success && messages != null) {
            getLoadManager().finishProgress(true);


            for (ChatMessage message : messages) {
                messagesAdapter.add(message);
            }
            messagesAdapter.notifyDataSetChanged();
            // Posting the selection runs it after the list has laid out the new items. Selecting
            // count - 1 shows the newest message, e.g. 20 items selects position 19.
            messagesListView.post(new Runnable() {
                @Override
                public void run() {
                    messagesListView.setSelection(messagesListView.getCount() - 1);
                }
            });
            // Posts REFRESH_MESSAGES_UNREAD after the load so subscribers can recount unread
            // messages.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_MESSAGES_UNREAD));
            // The empty state shows only when the adapter holds nothing after the merge.
            showNoData(messagesAdapter.getCount() == 0);
        } else
            getLoadManager().finishProgress(false, error);
    }

    private void getConversation(final int conversationId) {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConversation(conversationId);
            }
        });
        getLoadManager().startProgress();
        // The account id is passed only when acting as a company; a user account sends null.
        new ConversationsManager(this)
                .getConversation(conversationId, accountType.equals("company") ? accountId : null, this);
    }

    @Override
    public void onConversationRetrieved(Conversation conversation, boolean success, String error) {
        if (success && conversation != null) {
            getLoadManager().finishProgress(true);
            this.conversation = conversation;
            conversationId = conversation.getId();
            // Header fields are taken from the participant that is not this account; if none is
            // found they keep their launch values.
            Conversation.Participant participant = conversation.getOtherParticipant(accountType, accountId);
            if (participant != null) {
                secondPartyAvatar = conversation.getAvatar();
                secondPartyName = participant.getUsername();
                secondPartyType = participant.getType();
                secondPartyId = participant.getId();
            }

            loadInfo();
            // conversation is now set, so this call goes straight to fetching messages.
            getMessages();
        } else
            getLoadManager().finishProgress(false, error);
    }

    private void openConversation() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConversation();
            }
        });
        getLoadManager().startProgress();
        ConversationsManager conversationsManager = new ConversationsManager(this);
        // Opening needs the other party's type; without it the load ends with an error message.
        if (secondPartyType == null) {
            getLoadManager().finishProgress(false, "Conversation not found");
            return;
        }
        // A company talking to a user calls the company-user open with both ids. A user talking to
        // a user, or anyone talking to a company, passes only the other party's id.
        switch (secondPartyType) {
            case "user":
                if ("company".equals(accountType))
                    conversationsManager.openConversationBetweenCompanyAndUser(accountId, secondPartyId, null, this);
                else
                    conversationsManager.openConversationBetweenUser(secondPartyId, this);
                break;
            case "company":
                conversationsManager.openConversationBetweenCompany(secondPartyId, this);
                break;
        }
    }

    @Override
    public void onConversationOpened(Conversation conversation, boolean success, String error) {
        if (success && conversation != null) {
            getLoadManager().finishProgress(true);
            this.conversation = conversation;
            conversationId = conversation.getId();

            // A newly opened conversation becomes active here, since onCreate had no id to
            // register.
            if (conversationId != null) {
                if (!getCApp().getActiveConversations().contains(conversationId))
                    getCApp().getActiveConversations().add(conversationId);
            }

            getMessages();
        } else
            getLoadManager().finishProgress(false, error);
    }

    @OnClick(R.id.userInfo)
    public void onUserInfoPressed(View v) {
        // Does nothing until both types are known. A user opens the profile screen and a company
        // opens its home screen, each keyed by secondPartyId.
        if (accountType == null)
            return;
        if (secondPartyType == null)
            return;

        switch (secondPartyType) {
            case "user":
                Intent profileIntent = new Intent(this, UserProfileActivity.class);
                profileIntent.putExtra("USER_ID", secondPartyId);
                startActivity(profileIntent);
                break;
            case "company":
                Intent homeCompanyIntent = new Intent(this, HomeActivity.class);
                homeCompanyIntent.putExtra("COMPANY_ID", secondPartyId);
                startActivity(homeCompanyIntent);
        }
    }

    @OnClick(R.id.send)
    public void onSendPressed(View v) {
        // Input that is empty after trimming is ignored.
        String msg = messageEditText.getText().toString().trim();
        if (msg.isEmpty())
            return;

        // The request names the other party directly and carries the reply target's id when a
        // reply is pending, else null.
        SendMessageRequest sendMessageRequest = new SendMessageRequest(msg, accountId, accountType, secondPartyId, secondPartyType);
        sendMessageRequest.setReplyId(pendingReplyMessage != null ? pendingReplyMessage.getId() : null);

        // Hidden again in onMessageSent or onMessageUpdated.
        getDialogHelper().showLoadingDialog(this);
        ConversationsManager conversationsManager = new ConversationsManager(this);
        // Edit mode sends only the message id and new text, so the reply id is not used there.
        // sendMessage takes the id from conversation, so it relies on conversation having been set
        // by one of the loads.
        if (inEditMessage == null)
            conversationsManager.sendMessage(conversation.getId(), sendMessageRequest, this);
        else
            conversationsManager.editMessage(inEditMessage.getId(), msg, this);
    }

    @Override
    public void onMessageSent(ChatMessage message, boolean success, String error) {
        getDialogHelper().hideLoadingDialog();


        if (success && message != null) {
            // The input and the reply state are cleared on any success, even when the message is
            // already listed.
            messageEditText.setText("");
            replyLayout.setVisibility(View.GONE);
            pendingReplyMessage = null;
            // Adding is skipped when an item with the same id is already listed, e.g. when the
            // NEW_MESSAGE event for this send arrived first. Returning here also skips the
            // conversation update below.
            for (int i = 0; i < messagesAdapter.getCount(); i++) {
                ChatMessage msg = (ChatMessage) messagesAdapter.getItem(i);
                if (msg.getId() == message.getId())
                    return;
            }
            messagesAdapter.add(message);
            messagesAdapter.notifyDataSetChanged();
            messagesListView.post(new Runnable() {
                @Override
                public void run() {
                    messagesListView.setSelection(messagesListView.getCount() - 1);
                }
            });

            // The sent message becomes the conversation's last message, and the whole conversation
            // is posted to subscribers.
            conversation.setLastMessage(message);
            MessageEvent evt = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
            evt.put("ITEM", conversation);
            EventBus.getDefault().post(evt);
            showNoData(messagesAdapter.getCount() == 0);
        } else {
            MyToasty.error(this, error);
        }
    }

    @Override
    public void onMessageUpdated(ChatMessage message, boolean success, String error) {
        getDialogHelper().hideLoadingDialog();
        if (success && message != null) {
            messageEditText.setText("");
            // The old item is found through the message object being edited and replaced by the
            // returned version. If it is no longer listed, only the edit state is cleared.
            int index = messagesAdapter.getList().indexOf(inEditMessage);
            if (index != -1) {
                messagesAdapter.getList().set(index, message);
                messagesAdapter.notifyDataSetChanged();
            }

            // ChatMessage.equals must match the stored last message with the updated one; only
            // then is the conversation posted with the edited text.
            if (conversation.getLastMessage() != null) {
                if (conversation.getLastMessage().equals(message)) {
                    conversation.setLastMessage(message);
                    MessageEvent evt = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
                    evt.put("ITEM", conversation);
                    EventBus.getDefault().post(evt);
                }
            }
            inEditMessage = null;
            cancelEdit.setVisibility(View.GONE);
        } else {
            MyToasty.error(this, error);
        }
    }

    @Override
    public void onMessageDeleted(ChatMessage message, boolean success, String error) {
        getDialogHelper().hideLoadingDialog();
        if (success && message != null) {

            // The returned message replaces the matching item in place rather than being removed,
            // so the list shows the state returned for it.
            int index = messagesAdapter.getList().indexOf(message);
            if (index != -1) {
                messagesAdapter.getList().set(index, message);
                messagesAdapter.notifyDataSetChanged();
            }

            if (conversation.getLastMessage() != null) {
                if (conversation.getLastMessage().equals(message)) {
                    conversation.setLastMessage(message);
                    MessageEvent evt = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
                    evt.put("ITEM", conversation);
                    EventBus.getDefault().post(evt);
                }
            }
            // A delete also ends any edit in progress.
            inEditMessage = null;
            cancelEdit.setVisibility(View.GONE);
        } else {
            MyToasty.error(this, error);
        }
    }

    @OnClick(R.id.cancelEdit)
    public void onCancelEditPressed(View v) {
        inEditMessage = null;
        // Clears the text that onEditMessage put into the input.
        messageEditText.setText(null);
        cancelEdit.setVisibility(View.GONE);
    }

    @OnClick(R.id.cancelReply)
    public void onCancelReplyPressed(View v) {
        pendingReplyMessage = null;
        replyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration and the active-list entry made in onCreate or
        // onConversationOpened.
        EventBus.getDefault().unregister(this);
        if (conversationId != null)
            getCApp().getActiveConversations().remove(conversationId);
    }


    /**
     * Delivered on the main thread, so the adapter and list can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent evt) {
        switch (evt.getCode()) {
            case MessageEvent.NEW_MESSAGE:
                ChatMessage message = (ChatMessage) evt.get("ITEM");
                // Events are ignored until the conversation id is known, and also when they belong
                // to another conversation.
                if (conversationId == null)
                    break;
                if (conversationId != message.getConversationId())
                    break;
                // The message is marked as mine only when both the sender id and the sender type
                // match this account; the id alone does not decide it.
                if (message.getSenderId() == accountId) {
                    if (message.getFromType() != null) {
                        if (message.getFromType().equals(accountType)) message.setMine(true);
                    }
                }

                // Duplicate ids are dropped, e.g. a message this screen already added in
                // onMessageSent.
                for (int i = 0; i < messagesAdapter.getCount(); i++) {
                    ChatMessage msg = (ChatMessage) messagesAdapter.getItem(i);
                    if (msg.getId() == message.getId())
                        return;
                }
                // The message is marked seen because it arrived while this thread is open.
                message.setSeen(true);
                messagesAdapter.add(message);
                messagesAdapter.notifyDataSetChanged();
                messagesListView.post(new Runnable() {
                    @Override
                    public void run() {
                        messagesListView.setSelection(messagesListView.getCount() - 1);
                    }
                });

                // conversation can still be null while it loads by id; then only the list changes.
                if (conversation != null) {
                    conversation.setLastMessage(message);
                    MessageEvent conversationsChanged = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
                    conversationsChanged.put("ITEM", conversation);
                    EventBus.getDefault().post(conversationsChanged);
                }
                showNoData(messagesAdapter.getCount() == 0);
        }
    }
}
