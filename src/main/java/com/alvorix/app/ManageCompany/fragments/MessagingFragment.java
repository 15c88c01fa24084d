/*
 * Runs a chat screen between a company account and one other party, with a side flow for paying
 * that party. Callers configure the fragment through the chained setters before it is shown.
 * onCreateView binds views, builds the adapter, registers on EventBus and calls getMessages, which
 * first opens the conversation when none is held and then loads its messages. ConversationsManager
 * and UserManager report results back through the callback interfaces this class implements.
 * Compose state lives in fields: a pending reply or an edit target, never both at once, and the
 * payment panel's visibility decides whether Send posts text or starts a payment.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.dialogs.CompletePaymentToInfluencerDialog;
import com.alvorix.app.ManageCompany.dialogs.SendPaymentToInfluencerDialog;
import com.alvorix.app.Messaging.adapters.MessagesAdapter;
import com.alvorix.app.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.CalendarHelper;
import helpers.MyToasty;

import io.github.mthli.knife.KnifeText;

import java.util.ArrayList;

import networking.beans.CampaignOffer;
import networking.beans.ChatMessage;
import networking.beans.Conversation;
import networking.beans.MessageEvent;
import networking.beans.User;
import networking.interfaces.ConversationOpened;
import networking.interfaces.MessageDeleted;
import networking.interfaces.MessageSent;
import networking.interfaces.MessageUpdated;
import networking.interfaces.MessagesRetrieved;
import networking.interfaces.PaymentStatusAvailabilityRetrieved;
import networking.interfaces.ReminderSent;
import networking.managers.ConversationsManager;
import networking.managers.UserManager;
import networking.queries.SendMessageRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

/**
 * Each implemented interface is the callback target for one asynchronous manager request made
 * here, so results come back into this instance rather than through separate listeners.
 */
public class MessagingFragment extends BaseFragment implements MessagesRetrieved
        , MessageSent
        , MessageUpdated
        , MessageDeleted
        , ConversationOpened
        , PaymentStatusAvailabilityRetrieved
        , ReminderSent {


    @BindView(R.id.messageEditText)
    KnifeText messageEditText;
    @BindView(R.id.listView)
    ListView messagesListView;
    @BindView(R.id.replyLayout)
    View replyLayout;
    @BindView(R.id.replyMessage)
    TextView replyMessage;
    @BindView(R.id.replyUser)
    TextView replyUser;
    @BindView(R.id.sendPaymentLayout)
    View sendPaymentLayout;
    @BindView(R.id.sendPaymentUser)
    TextView sendPaymentUser;
    @BindView(R.id.paymentAmount)
    KnifeText paymentAmountEditText;
    @BindView(R.id.sendPayment)
    View sendPaymentButton;

    @BindView(R.id.paymentTypeSegment)
    SegmentedControl paymentTypeSegment;
    @BindView(R.id.cancelReply)
    View cancelReply;
    @BindView(R.id.cancelEdit)
    View cancelEdit;

    /**
     * Starts empty in initializeViews; fetched messages, sent messages and EventBus messages are
     * all appended to the same list.
     */
    MessagesAdapter messagesAdapter;
    /**
     * Stays null until onConversationOpened succeeds; getMessages uses this null check to decide
     * whether to open the conversation first.
     */
    Conversation conversation;
    Integer promoteRequestId;
    User secondParty;
    Integer conversationId;
    /**
     * Reply target sent as the reply id with the next new message; the adapter listener clears it
     * whenever an edit starts.
     */
    ChatMessage pendingReplyMessage;
    /**
     * Message being edited; while set, Send calls editMessage instead of sendMessage. Starting a
     * reply clears it.
     */
    ChatMessage inEditMessage;

    String secondPartyAvatar;
    String secondPartyName;
    String secondPartyType;
    int secondPartyId;

    /**
     * Paired with accountId to send messages and to mark incoming EventBus messages as mine.
     */
    String accountType = "user";
    /**
     * Matches the segment that initializeViews selects by default (position 1), so the value and
     * the control agree before any click.
     */
    String paymentType = PaymentType.FULL_PAYMENT;


    int accountId;

    public MessagingFragment() {
    }



    /**
     * Each setter returns this so calls can be chained. They must run before onCreateView, because
     * initializeViews and getMessages read these fields right away.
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

    public MessagingFragment setSecondParty(User secondParty) {
        this.secondParty = secondParty;
        return this;
    }

    public MessagingFragment setPromoteRequestId(Integer promoteRequestId) {
        this.promoteRequestId = promoteRequestId;
        return this;
    }

    /**
     * Needs the ButterKnife-bound views, so it is called only after bind in onCreateView.
     */
    private void initializeViews() {
        sendPaymentButton.setVisibility(View.VISIBLE);
        messagesAdapter = new MessagesAdapter(getActivity(), new ArrayList<Object>());
        messagesListView.setAdapter(messagesAdapter);
        messagesAdapter.notifyDataSetChanged();

        // Reply and edit are kept exclusive: each handler sets its own field and panel, then
        // clears the other one.
        messagesAdapter.setMessageActionListener(new MessagesAdapter.MessageActionListener() {
            @Override
            public void onReplyToMessage(ChatMessage message) {
                pendingReplyMessage = message;
                replyLayout.setVisibility(View.VISIBLE);
                replyMessage.setText(message.getContent());
                replyUser.setText(message.getUsername());
                inEditMessage = null;
                cancelEdit.setVisibility(View.GONE);
            }

            @Override
            public void onDeleteMessage(final ChatMessage chatMessage) {
                // Deletion happens only after confirmation; the loading dialog shown on confirm is
                // hidden in onMessageDeleted.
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

            @Override
            public void onEditMessage(ChatMessage message) {
                inEditMessage = message;
                messageEditText.setText(message.getContent());
                cancelEdit.setVisibility(View.VISIBLE);
                pendingReplyMessage = null;
                replyLayout.setVisibility(View.GONE);
            }
        });
        // The keyboard's Send action goes through the same path as the send button, with a null
        // view; other IME actions return false so default handling continues.
        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendPressed(null);
                    return true;
                } else {
                    return false;
                }
            }
        });
        sendPaymentUser.setText("Enter payment amount that you would like to send to '{user}'".replace("{user}", secondPartyName));
        // Position 1 maps to full payment in the click handler below, in line with the paymentType
        // default.
        paymentTypeSegment.setSelectedSegment(1);
        paymentTypeSegment.addOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(SegmentViewHolder holder) {
                // Only positions 0 and 1 are mapped; any other position leaves paymentType as it
                // was.
                switch (holder.getAbsolutePosition()) {
                    case 0:
                        paymentType = PaymentType.DEPOSIT;
                        break;
                    case 1:
                        paymentType = PaymentType.FULL_PAYMENT;
                        break;
                }
            }
        });


    }

    /**
     * The retry button is pointed back here on each call, so a failed load retries this step. When
     * no conversation is held, openConversation runs and its success callback calls this method
     * again, and this time it fetches messages.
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
     * Messages are appended, not swapped in, so the adapter should be empty before the first load.
     * The unread-refresh event lets other screens update their counts after these messages are
     * shown.
     */
    @Override
    public void onMessagesRetrieved(ArrayList<ChatMessage> messages, boolean isSuccess, String message) {

        if (isSuccess && messages != null) {
            getLoadManager().finishProgress(true);

            for (ChatMessage item : messages) {
                messagesAdapter.add(item);
            }
            messagesAdapter.notifyDataSetChanged();
            // Posting to the list defers the scroll until after the adapter change is laid out;
            // with 20 items, setSelection(19) shows the newest one.
            messagesListView.post(new Runnable() {

                @Override
                public void run() {

                    messagesListView.setSelection(messagesListView.getCount() - 1);
                }
            });
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_MESSAGES_UNREAD));
            showNoData(messagesAdapter.getCount() == 0);
        } else {

            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * Replaces the retry listener so a failed open retries the open, not the message fetch.
     */
    private void openConversation() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConversation();
            }
        });
        getLoadManager().startProgress();
        (new ConversationsManager(getContext())).openConversationBetweenCompanyAndUser(accountId
                , secondPartyId, promoteRequestId, this);
    }

    /**
     * On success the id is stored and added to the app-wide active set at most once; onDestroy
     * removes it again.
     */
    @Override
    public void onConversationOpened(Conversation conversation, boolean isSuccess, String message) {
        if (isSuccess && conversation != null) {
            getLoadManager().finishProgress(true);
            this.conversation = conversation;
            conversationId = conversation.getId();

            if (conversationId != null && !getCApp().getActiveConversations().contains(conversationId)) {
                getCApp().getActiveConversations().add(conversationId);
            }

            getMessages();
        } else {

            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * Has two modes chosen by the payment panel's visibility. The empty-text check returns only
     * when the panel is hidden, so a payment can go ahead with an empty message box.
     */
    @OnClick(R.id.sendMessage)
    public void onSendPressed(View view) {

        String content = messageEditText.getText().toString().trim();
        if (content.isEmpty() && sendPaymentLayout.getVisibility() == View.GONE) {
            return;
        }
        if (sendPaymentLayout.getVisibility() == View.VISIBLE) {

            try {

                // Parsing trace: "25" opens the payment dialog with 25; "0" fails the less-than-1
                // check; "" or "abc" throws NumberFormatException, caught below, and shows the
                // same Required error.
                int amountValue = Integer.parseInt(paymentAmountEditText.getText().toString().trim());
                if (amountValue < 1) {
                    paymentAmountEditText.setError("Required");
                    paymentAmountEditText.requestFocus();
                    return;
                }

                // When the dialog reports success, the panel is hidden and the amount is cleared
                // through onCancelSendPaymentPressed.
                new CompletePaymentToInfluencerDialog()
                        .setPayment(amountValue)
                        .setPaymentType(paymentType)
                        .setUserId(secondPartyId)
                        .setCompanyId(accountId)
                        .setPaymentSent(new CompletePaymentToInfluencerDialog.PaymentSent() {
                            @Override
                            public void onPaymentSent(String amount) {
                                onCancelSendPaymentPressed(null);
                            }
                        })
                        .show(getContext());

            } catch (Exception e) {
                paymentAmountEditText.setError("Required");
                paymentAmountEditText.requestFocus();
                return;
            }
        } else {
            // The reply id is null unless a reply is pending, so an ordinary message carries no
            // reply link.
            SendMessageRequest request = new SendMessageRequest(content, accountId, accountType, secondPartyId, secondPartyType);
            request.setReplyId(pendingReplyMessage != null ? pendingReplyMessage.getId() : null);

            getDialogHelper().showLoadingDialog(getContext());
            ConversationsManager conversationsManager = new ConversationsManager(getContext());

            // An edit sends only the message id and new text, and its result arrives in
            // onMessageUpdated. A new message goes to the opened conversation, and its result
            // arrives in onMessageSent.
            if (inEditMessage == null)
                conversationsManager.sendMessage(conversation.getId(), request, promoteRequestId, this);
            else conversationsManager.editMessage(inEditMessage.getId(), content, this);
        }
    }


    /**
     * Also receives the payment note sent from onPaymentStatusAvailabilityRetrieved. The input and
     * reply are cleared before the duplicate check, so they reset even when the message is already
     * listed.
     */
    @Override
    public void onMessageSent(ChatMessage message, boolean isSuccess, String errorMessage) {

        getDialogHelper().hideLoadingDialog();
        if (isSuccess && message != null) {
            messageEditText.setText("");
            replyLayout.setVisibility(View.GONE);
            pendingReplyMessage = null;

            // If the same id is already in the adapter, for example because a NEW_MESSAGE event
            // got here first, the method returns before the append, scroll, last-message update
            // and broadcast.
            for (int i = 0; i < messagesAdapter.getCount(); i++) {
                if (((ChatMessage) messagesAdapter.getItem(i)).getId() == message.getId())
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

            conversation.setLastMessage(message);

            onCancelSendPaymentPressed(null);

            // CONVERSATION_UPDATED carries the conversation under "ITEM" so subscribers can
            // refresh their copy of its last message.
            MessageEvent internalMessage = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
            internalMessage.put("ITEM", conversation);
            EventBus.getDefault().post(internalMessage);
            showNoData(messagesAdapter.getCount() == 0);
        } else {

            MyToasty.error(getContext(), errorMessage);
        }
    }

    /**
     * The edited entry is found by indexOf(inEditMessage), which relies on ChatMessage equality;
     * if it is not found, only the input and edit state are reset.
     */
    @Override
    public void onMessageUpdated(ChatMessage message, boolean isSuccess, String errorMessage) {
        getDialogHelper().hideLoadingDialog();
        if (isSuccess && message != null) {
            messageEditText.setText("");
            int index = messagesAdapter.getList().indexOf(inEditMessage);
            if (index != -1) {
                messagesAdapter.getList().set(index, message);
                messagesAdapter.notifyDataSetChanged();
            }

            // The conversation update is broadcast only when the edited message is the
            // conversation's current last message.
            if (conversation.getLastMessage() != null && conversation.getLastMessage().equals(message)) {
                conversation.setLastMessage(message);
                MessageEvent internalMessage = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
                internalMessage.put("ITEM", conversation);
                EventBus.getDefault().post(internalMessage);
            }

            inEditMessage = null;
            cancelEdit.setVisibility(View.GONE);
        } else {

            MyToasty.error(getContext(), errorMessage);
        }
    }

    /**
     * The server's returned message replaces the matching entry instead of being removed, so the
     * deleted message keeps its place in the list. Edit mode is also cleared.
     */
    @Override
    public void onMessageDeleted(ChatMessage message, boolean isSuccess, String errorMessage) {

        getDialogHelper().hideLoadingDialog();
        if (isSuccess && message != null) {

            int index = messagesAdapter.getList().indexOf(message);
            if (index != -1) {
                messagesAdapter.getList().set(index, message);
                messagesAdapter.notifyDataSetChanged();
            }

            if (conversation.getLastMessage() != null && conversation.getLastMessage().equals(message)) {
                conversation.setLastMessage(message);
                MessageEvent internalMessage = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
                internalMessage.put("ITEM", conversation);
                EventBus.getDefault().post(internalMessage);
            }

            inEditMessage = null;
            cancelEdit.setVisibility(View.GONE);
        } else {

            MyToasty.error(getContext(), errorMessage);
        }

    }

    /**
     * Leaves any pending reply untouched; only the edit target and input text are reset.
     */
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
     * Also called after successful sends and payments, so it must work with a null view.
     */
    @OnClick(R.id.cancelSendPayment)
    public void onCancelSendPaymentPressed(View view) {

        sendPaymentLayout.setVisibility(View.GONE);
        paymentAmountEditText.setText("");
    }

    /**
     * Does nothing unless a promote request id was given, since the availability check needs it;
     * the loading dialog is hidden in the callback.
     */
    @OnClick(R.id.sendPayment)
    public void onSendPaymentPressed(View view) {
        if (promoteRequestId == null) {
            return;
        }

        getDialogHelper().showLoadingDialog(getContext());
        new UserManager(getContext()).checkPaymentAvailability(secondPartyId, promoteRequestId, this);

    }

    /**
     * On success the payment dialog opens. On failure, status 1 means no tasks are assigned, 2 or
     * 3 means the other party's payment settings are incomplete (with an option to email them a
     * reminder), and any other value shows the server message.
     */
    @Override
    public void onPaymentStatusAvailabilityRetrieved(final CampaignOffer campaignOffer, int status, boolean isSuccess, String message) {
        getDialogHelper().hideLoadingDialog();
        if (isSuccess && campaignOffer != null) {

            new SendPaymentToInfluencerDialog()
                    .setUsername(secondPartyName)
                    .setUserId(secondPartyId)
                    .setCompanyId(accountId)
                    .setCampaignOffer(campaignOffer)
                    .setPaymentSent(new CompletePaymentToInfluencerDialog.PaymentSent() {
                        @Override
                        public void onPaymentSent(String amount) {
                            // The date is reformatted from yyyy-MM-dd to MM/dd/yy; the time is
                            // added only when a date exists. Trace: amount "50", date D, time
                            // "10:00" gives "Payment of $50 sent for campaign D 10:00"; with no
                            // date the text ends in "campaign ", and trim removes the trailing
                            // space.
                            String date = CalendarHelper.reformatDateString(campaignOffer.getDate(), "yyyy-MM-dd", "MM/dd/yy");
                            if (date == null || date.isEmpty()) {
                                date = "";
                            } else if (campaignOffer.getTime() != null && !campaignOffer.getTime().isEmpty()) {
                                date += " " + campaignOffer.getTime();
                            }
                            String content = "Payment of $" + amount + " sent for campaign " + date;
                            SendMessageRequest request = new SendMessageRequest(content.trim(), MessagingFragment.this.accountId
                                    , MessagingFragment.this.accountType, MessagingFragment.this.secondPartyId, MessagingFragment.this.secondPartyType);

                            // The note is sent as a normal chat message, so its result is handled
                            // by onMessageSent.
                            new ConversationsManager(getContext()).sendMessage(MessagingFragment.this.conversation.getId()
                                    , request, promoteRequestId, MessagingFragment.this);
                        }
                    }).show(getContext());
        } else {
            if (status == 1)
                getDialogHelper().showErrorDialog(getContext(), "No Tasks Available", "Assign task for " + secondPartyName + " then send payment.");
            else if (status == 2 || status == 3)
                new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("")
                        .setContentText(secondPartyName + " didn't complete\npayment settings\n" +
                                "\nPlease ask " + secondPartyName + "\nto complete settings")
                        .setConfirmText("Send Email")
                        .setCancelText("Cancel")
                        .setContentMaxLines(5)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();

                                getDialogHelper().showLoadingDialog(getContext(), "Sending");
                                (new UserManager(getContext())).askUserToCompletePaymentSettings(secondPartyId, MessagingFragment.this);
                            }
                        }).show();
            else
                getDialogHelper().showErrorDialog(getContext(), null, message);
        }

    }

    /**
     * Finishes the loading dialog opened by the reminder email action, as an error with the server
     * message or as a success.
     */
    @Override
    public void onReminderSent(boolean status, String message) {
        if (!status) {
            getDialogHelper().hideLoadingDialogError(getContext(), "Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Complete payment settings email sent");
    }

    /**
     * The menu is built on each press. The call item is consumed with no action; the payment item
     * shows the panel, which switches Send into payment mode.
     */
    @OnClick(R.id.more)
    public void onMorePressed(View view) {
        PopupMenu menu = new PopupMenu(getActivity(), view);


        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.makeCall:
                        return true;
                    case R.id.sendPayment:
                        sendPaymentLayout.setVisibility(View.VISIBLE);
                        return true;
                }
                return false;
            }
        });
        MenuInflater menuInflater = menu.getMenuInflater();
        menuInflater.inflate(R.menu.messaging_more, menu.getMenu());

        menu.show();
    }

    /**
     * Unregisters here to pair with the register in onCreateView, so a recreated view does not
     * register twice.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Removes the id added in onConversationOpened; when the conversation never opened, the id is
     * null and nothing is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (conversationId != null)
            getCApp().getActiveConversations().remove(conversationId);
    }

    /**
     * Handles only NEW_MESSAGE events that belong to this conversation, and ignores them until a
     * conversation id is known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == MessageEvent.NEW_MESSAGE) {
            ChatMessage message = (ChatMessage) event.get("ITEM");
            if (conversationId == null || conversationId != message.getConversationId())
                return;
            // A message counts as mine only when both the sender id and the sender type match this
            // account; the id alone is not enough.
            if (message.getSenderId() == accountId && message.getFromType() != null && message.getFromType().equals(accountType))
                    message.setMine(true);
            // Skips messages already listed by id, which covers a send whose callback arrived
            // first. Accepted messages are marked seen because this conversation is open on
            // screen.
            for (int i = 0; i < messagesAdapter.getCount(); i++) {
                if (((ChatMessage) messagesAdapter.getItem(i)).getId() == message.getId())
                    return;
            }
            message.setSeen(true);
            messagesAdapter.add(message);
            messagesAdapter.notifyDataSetChanged();
            messagesListView.post(new Runnable() {
                @Override
                public void run() {
                    messagesListView.setSelection(messagesListView.getCount() - 1);
                }
            });

            // Checked for null because an event can arrive before the conversation finishes
            // opening.
            if (conversation != null) {
                conversation.setLastMessage(message);

                MessageEvent internalMessage = new MessageEvent(MessageEvent.CONVERSATION_UPDATED);
                internalMessage.put("ITEM", conversation);
                EventBus.getDefault().post(internalMessage);
            }
            showNoData(messagesAdapter.getCount() == 0);
        }
    }

    /**
     * Order matters: views are bound before initializeViews touches them, and the EventBus is
     * registered before loading so that new messages are not missed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messaging, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        EventBus.getDefault().register(this);
        getMessages();

        return view;
    }

    @Override
    public String getTitle() {
        return "Messages";
    }

    /**
     * String values passed to the payment dialog as the payment type, chosen by the segment
     * control.
     */
    private interface PaymentType {
        String FULL_PAYMENT = "full-payment";
        String DEPOSIT = "deposit";
    }
}
