/*
 * The "Discussion" tab of an influencer's assignment (RequestedPromotionActivity): the chat
 * between the influencer (accountType "user", accountId = the influencer) and the business that
 * asked for the promotion (the second party), tied to the promotion request. It opens (or finds)
 * the conversation with the business for that request, lists its messages and lets the influencer
 * send, reply to, edit and delete messages; new messages arrive live through the push event 41.
 * It is the influencer's side of ManageCompany.fragments.MessagingFragment, without the business's
 * payment controls, and fits its own committed binding (the "more" menu stays hidden here).
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Messaging.adapters.MessagesAdapter;
import com.alvorix.app.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.MyToasty;

import io.github.mthli.knife.KnifeText;

import java.util.ArrayList;

import networking.beans.ChatMessage;
import networking.beans.Conversation;
import networking.beans.MessageEvent;
import networking.interfaces.ConversationOpened;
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
 * ConversationsManager reports each request back through these five callbacks. Open and fetch
 * finish the load manager's progress; send, edit and delete hide the loading dialog that their
 * caller showed.
 */
public class MessagingFragment extends BaseFragment implements MessagesRetrieved
        , MessageSent
        , MessageUpdated
        , MessageDeleted
        , ConversationOpened {

    @BindView(R.id.listView)
    ListView messagesListView;
    @BindView(R.id.messageEditText)
    KnifeText messageEditText;
    @BindView(R.id.cancelEdit)
    View cancelEdit;
    @BindView(R.id.more)
    View more;
    @BindView(R.id.replyLayout)
    View replyLayout;
    @BindView(R.id.cancelReply)
    View cancelReply;
    @BindView(R.id.replyUser)
    TextView replyUser;
    @BindView(R.id.replyMessage)
    TextView replyMessage;

    MessagesAdapter messagesAdapter;
    /**
     * Null until onConversationOpened succeeds. getMessages uses it to choose between opening the
     * conversation and fetching its messages, and onSendPressed ignores input while it is null.
     */
    Conversation conversation;
    /**
     * Boxed so that null means no conversation is known yet. onConversationOpened, onMessageEvent
     * and onDestroy all check it before use.
     */
    Integer conversationId;
    Integer promoteRequestId;
    /**
     * The adapter callbacks keep at most one of these two set: reply sets the reply target and
     * clears the edit target, and edit does the reverse. onSendPressed sends an edit whenever
     * inEditMessage is set.
     */
    ChatMessage pendingReplyMessage;
    ChatMessage inEditMessage;

    /**
     * Filled through the setters. secondPartyId chooses the business the conversation is opened
     * with, and together with secondPartyType it addresses every new message.
     */
    String secondPartyAvatar;
    String secondPartyName;
    String secondPartyType;
    int secondPartyId;

    /**
     * Together these identify the sender. onMessageEvent marks an incoming message as mine only
     * when both id and type match. accountId stays 0 unless setAccountId is called.
     */
    String accountType = "user";
    int accountId;

    /**
     * The fluent setters return this for chaining. They must run before onCreateView, which starts
     * loading at once with secondPartyId and promoteRequestId.
     */
    public MessagingFragment setAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    public MessagingFragment setAccountId(int accountId) {
        this.accountId = accountId;
        return this;
    }

    public MessagingFragment setSecondPartyAvatar(String secondPartyAvatar) {
        this.secondPartyAvatar = secondPartyAvatar;
        return this;
    }

    public MessagingFragment setSecondPartyName(String secondPartyName) {
        this.secondPartyName = secondPartyName;
        return this;
    }

    public MessagingFragment setSecondPartyType(String secondPartyType) {
        this.secondPartyType = secondPartyType;
        return this;
    }

    public MessagingFragment setSecondPartyId(int secondPartyId) {
        this.secondPartyId = secondPartyId;
        return this;
    }

    /**
     * Passed to the open, fetch and send calls, so all of them are tied to the same request.
     */
    public MessagingFragment setPromoteRequestId(Integer promoteRequestId) {
        this.promoteRequestId = promoteRequestId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messaging, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        // Registration happens each time the view is created. The isRegistered check keeps a
        // recreated view from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        getMessages();

        return view;
    }

    private void initializeViews() {
        more.setVisibility(View.GONE);
        replyLayout.setVisibility(View.GONE);
        cancelEdit.setVisibility(View.GONE);

        messagesAdapter = new MessagesAdapter(getActivity(), new ArrayList<>());
        messagesListView.setAdapter(messagesAdapter);

        messagesAdapter.setMessageActionListener(new MessagesAdapter.MessageActionListener() {
            // Reply mode shows the quoted author and text and leaves edit mode, so the next send
            // creates a reply that carries this message's id.
            @Override
            public void onReplyToMessage(ChatMessage message) {
                pendingReplyMessage = message;
                replyLayout.setVisibility(View.VISIBLE);
                replyMessage.setText(message.getContent());
                replyUser.setText(message.getUsername());
                inEditMessage = null;
                cancelEdit.setVisibility(View.GONE);
            }

            // Deletion happens only after the user confirms. The "Deleting" dialog shown on
            // confirm is hidden in onMessageDeleted, on success or failure.
            @Override
            public void onDeleteMessage(final ChatMessage chatMessage) {
                new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("You won't be able to revert this!\n")
                        .setConfirmText("Yes, delete it!")
                        .setCancelText("Cancel")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                getDialogHelper().showLoadingDialog(getContext(), "Deleting");
                                new ConversationsManager(getContext()).deleteMessage(chatMessage.getId(), MessagingFragment.this);
                            }
                        }).show();
            }

            // Edit mode fills the input with the message's text and drops reply mode, so the next
            // send goes through editMessage instead of sendMessage.
            @Override
            public void onEditMessage(ChatMessage message) {
                inEditMessage = message;
                messageEditText.setText(message.getContent());
                cancelEdit.setVisibility(View.VISIBLE);
                pendingReplyMessage = null;
                replyLayout.setVisibility(View.GONE);
            }
        });
        // The keyboard's send action uses the same path as the button, passing a null view, which
        // onSendPressed never reads.
        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendPressed(null);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Loading takes two steps. Without a conversation this opens one, and onConversationOpened
     * calls back here once it is set, which then fetches the messages. Retry reruns this method,
     * so it repeats whichever step failed.
     */
    private void getMessages() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessages();
            }
        });
        if (conversation == null) {
            openConversation();
        } else {
            getLoadManager().startProgress();
            new ConversationsManager(getContext()).getConversationMessages(conversationId, accountType, accountId, promoteRequestId, this);
        }
    }

    /**
     * The influencer's conversation with the business, for this promotion request.
     */
    private void openConversation() {
        getLoadManager().startProgress();
        new ConversationsManager(getContext()).openConversationBetweenCompany(secondPartyId, promoteRequestId, this);
    }

    /**
     * On success the conversation is stored and its id is added to the app's active conversations
     * (skipped if already there) before getMessages runs again for the second step. onDestroy
     * removes the id again.
     */
    @Override
    public void onConversationOpened(Conversation conversation, boolean isSuccess, String message) {
        if (isSuccess && conversation != null) {
            getLoadManager().finishProgress(true);
            this.conversation = conversation;
            conversationId = conversation.getId();

            if (conversationId != null && !getCApp().getActiveConversations().contains(conversationId))
                getCApp().getActiveConversations().add(conversationId);

            getMessages();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * A full reload: the adapter's list is cleared and refilled, so repeated calls never duplicate
     * entries, and a null list counts as failure. Afterwards it posts REFRESH_MESSAGES_UNREAD and
     * shows the empty state only when the final count is 0.
     */
    @Override
    public void onMessagesRetrieved(ArrayList<ChatMessage> messages, boolean isSuccess, String message) {
        if (isSuccess && messages != null) {
            getLoadManager().finishProgress(true);

            messagesAdapter.getList().clear();
            for (ChatMessage item : messages)
                messagesAdapter.add(item);
            messagesAdapter.notifyDataSetChanged();
            scrollToEnd();
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_MESSAGES_UNREAD));
            showNoData(messagesAdapter.getCount() == 0);
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * Posting defers the selection until the list has processed notifyDataSetChanged, so getCount
     * includes the new rows. For example, with 12 messages it selects index 11.
     */
    private void scrollToEnd() {
        messagesListView.post(new Runnable() {
            @Override
            public void run() {
                messagesListView.setSelection(messagesListView.getCount() - 1);
            }
        });
    }

    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        // Trimmed input that is empty, such as "   ", sends nothing, and nothing is sent before
        // the conversation is open.
        String content = messageEditText.getText().toString().trim();
        if (content.isEmpty() || conversation == null)
            return;

        getDialogHelper().showLoadingDialog(getContext());
        ConversationsManager conversationsManager = new ConversationsManager(getContext());
        if (inEditMessage == null) {
            SendMessageRequest request = new SendMessageRequest(content, accountId, accountType, secondPartyId, secondPartyType);
            request.setReplyId(pendingReplyMessage != null ? pendingReplyMessage.getId() : null);
            conversationsManager.sendMessage(conversation.getId(), request, promoteRequestId, this);
        } else {
            conversationsManager.editMessage(inEditMessage.getId(), content, this);
        }
    }

    /**
     * On failure the typed text and any reply stay in place so the user can resend. On success the
     * input and reply state are cleared before the message is added.
     */
    @Override
    public void onMessageSent(ChatMessage message, boolean isSuccess, String errorMessage) {
        getDialogHelper().hideLoadingDialog();
        if (!isSuccess || message == null) {
            MyToasty.error(getContext(), errorMessage);
            return;
        }
        messageEditText.setText("");
        replyLayout.setVisibility(View.GONE);
        pendingReplyMessage = null;

        // Matches by id against messages already shown, such as one onMessageEvent added from a
        // NEW_MESSAGE event. A match returns before the list or the conversation is touched again.
        for (int i = 0; i < messagesAdapter.getCount(); i++)
            if (((ChatMessage) messagesAdapter.getItem(i)).getId() == message.getId())
                return;

        messagesAdapter.add(message);
        messagesAdapter.notifyDataSetChanged();
        scrollToEnd();
        notifyConversationChanged(message);
        showNoData(messagesAdapter.getCount() == 0);
    }

    /**
     * The server's version replaces inEditMessage in the list. On failure, edit mode and the typed
     * text are kept.
     */
    @Override
    public void onMessageUpdated(ChatMessage message, boolean isSuccess, String errorMessage) {
        getDialogHelper().hideLoadingDialog();
        if (!isSuccess || message == null) {
            MyToasty.error(getContext(), errorMessage);
            return;
        }
        messageEditText.setText("");
        replaceMessage(inEditMessage, message);
        inEditMessage = null;
        cancelEdit.setVisibility(View.GONE);
    }

    /**
     * The server's returned copy is used as both the old and the new entry. List.indexOf finds it
     * only if ChatMessage equality matches this object with the entry on screen; otherwise the
     * list is left unchanged.
     */
    @Override
    public void onMessageDeleted(ChatMessage message, boolean isSuccess, String errorMessage) {
        getDialogHelper().hideLoadingDialog();
        if (!isSuccess || message == null) {
            MyToasty.error(getContext(), errorMessage);
            return;
        }
        replaceMessage(message, message);
        inEditMessage = null;
        cancelEdit.setVisibility(View.GONE);
    }

    /**
     * When old is not in the list (index -1), the list is left as is. The conversation is
     * republished only when the replaced message equals its current last message.
     */
    private void replaceMessage(ChatMessage old, ChatMessage message) {
        int index = messagesAdapter.getList().indexOf(old);
        if (index != -1) {
            messagesAdapter.getList().set(index, message);
            messagesAdapter.notifyDataSetChanged();
        }
        if (conversation.getLastMessage() != null && conversation.getLastMessage().equals(message))
            notifyConversationChanged(message);
    }

    /**
     * Needs conversation to be non-null. It sets the last message and posts CONVERSATION_UPDATED,
     * carrying the conversation under "ITEM", to other EventBus subscribers.
     */
    private void notifyConversationChanged(ChatMessage lastMessage) {
        conversation.setLastMessage(lastMessage);
        MessageEvent internalMessage = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
        internalMessage.put("ITEM", conversation);
        EventBus.getDefault().post(internalMessage);
    }

    @OnClick(R.id.cancelEdit)
    public void onCancelEditPressed(View view) {
        inEditMessage = null;
        messageEditText.setText(null);
        cancelEdit.setVisibility(View.GONE);
    }

    @OnClick(R.id.cancelReply)
    public void onCancelReplyPressed(View view) {
        pendingReplyMessage = null;
        replyLayout.setVisibility(View.GONE);
    }

    /**
     * Pairs with the register in onCreateView, and drops this conversation's id from the app's
     * active set once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (conversationId != null)
            getCApp().getActiveConversations().remove(conversationId);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the adapter can be changed directly. Only
     * NEW_MESSAGE events for this conversation pass, and none pass before the conversation is
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() != MessageEvent.NEW_MESSAGE)
            return;
        ChatMessage message = (ChatMessage) event.get("ITEM");
        if (message == null || conversationId == null || conversationId != message.getConversationId())
            return;
        // For example, with accountId 7 and accountType "user", a message from sender 7 of type
        // "user" is flagged as mine, while sender 7 of another type is not.
        if (message.getSenderId() == accountId && message.getFromType() != null && message.getFromType().equals(accountType))
            message.setMine(true);
        // Skips a message that the send response already added, so one message never appears
        // twice.
        for (int i = 0; i < messagesAdapter.getCount(); i++)
            if (((ChatMessage) messagesAdapter.getItem(i)).getId() == message.getId())
                return;
        // Each message that reaches this point is marked seen before it is added and shown.
        message.setSeen(true);
        messagesAdapter.add(message);
        messagesAdapter.notifyDataSetChanged();
        scrollToEnd();
        if (conversation != null)
            notifyConversationChanged(message);
    }

    @Override
    public String getTitle() {
        return "Discussion";
    }
}
