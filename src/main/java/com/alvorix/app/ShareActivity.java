/*
 * Receives text shared from another app and sends it as a chat message to a follower the user
 * picks. onCreate sends signed-out users to LoginActivity; otherwise it sets up the list, stores
 * Intent.EXTRA_TEXT and asks UserManager for followers. onFollowersRetrieved keeps the result in
 * allFollowers, and filterData copies the followers matching the search bar into the adapter.
 * Tapping a follower first opens a conversation with that user through ConversationsManager and
 * then sends the text into it, under a loading dialog that ends in success or error.
 */
package com.alvorix.app;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Startup.LoginActivity;
import com.alvorix.app.User.adapters.ShareReviewAdapter;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.ChatMessage;
import networking.beans.Conversation;
import networking.beans.Follower;
import networking.interfaces.ConversationOpened;
import networking.interfaces.FollowersRetrieved;
import networking.interfaces.MessageSent;
import networking.managers.ConversationsManager;
import networking.managers.UserManager;
import networking.queries.SendMessageRequest;

public class ShareActivity extends BaseActivity implements FollowersRetrieved {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.searchBar)
    SearchBar searchBar;

    /**
     * Holds the full, unfiltered result; the adapter holds only the subset that filterData lets
     * through.
     */
    ArrayList<Follower> allFollowers = new ArrayList<>();
    ShareReviewAdapter adapter;
    /**
     * The shared text, taken from Intent.EXTRA_TEXT; it is null when the intent has no such extra.
     */
    String text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // The login check runs before binding. finishAffinity closes this task's activities so
        // back does not return to a share screen that cannot work.
        if (!getSharedPreferencesManager().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }

        ButterKnife.bind(this);
        initializeViews();

        text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        loadInfo();
        getFollowers();
    }

    private void initializeViews() {
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The theme's listDivider drawable is wrapped with a left inset of dp15 so dividers start
        // away from the left edge. The styled array is recycled once the drawable is read.
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable drawable = a.getDrawable(0);
        int height = getResources().getDimensionPixelSize(R.dimen.dp15);
        InsetDrawable inset = new InsetDrawable(drawable, height, 0,0,0);
        a.recycle();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(inset);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new ShareReviewAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Follower follower = adapter.getItem(position);
                // The dialog is closed in every outcome of the two chained calls: a failed open, a
                // failed send, or a successful send.
                getDialogHelper().showLoadingDialog(ShareActivity.this, "Sending");
                new ConversationsManager(ShareActivity.this)
                        .openConversationBetweenUser(follower.getUser().getId(), new ConversationOpened() {
                            @Override
                            public void onConversationOpened(Conversation conversation, boolean success, String message) {
                                if (success && conversation != null) {
                                    // The sender is the stored user id and the receiver is the
                                    // tapped follower's user, both of type "user".
                                    SendMessageRequest sendMessageRequest = new SendMessageRequest(text,
                                                                                                   getSharedPreferencesManager().getUserId(),
                                                                                                   "user",
                                                                                                   follower.getUser().getId(),
                                                                                                   "user");
                                    new ConversationsManager(ShareActivity.this)
                                            .sendMessage(conversation.getId(), sendMessageRequest, new MessageSent() {
                                                @Override
                                                public void onMessageSent(ChatMessage message, boolean success, String feedback) {
                                                    if(success && message != null) {
                                                        getDialogHelper().hideLoadingDialogSuccess(ShareActivity.this, null, "Message Sent");
                                                    } else {
                                                        getDialogHelper().hideLoadingDialogError(ShareActivity.this, "Failed", feedback);
                                                    }
                                                }
                                            });
                                } else {
                                    // A failed open shows the message returned by the open call,
                                    // and no send is attempted.
                                    getDialogHelper().hideLoadingDialogError(ShareActivity.this, "Failed", message);
                                }
                            }
                        });
            }
        });
        recyclerView.setAdapter(adapter);
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filterData();
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                filterData();
            }
        });
    }

    private void getFollowers() {
        // Retry repeats the whole request, including this listener setup and the progress state.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFollowers();
            }
        });
        // The no-data view is hidden while loading so it does not show under the progress
        // indicator.
        showNoData(false);
        getLoadManager().startProgress();
        new UserManager(this)
                .getFollowers(this);
    }

    @Override
    public void onFollowersRetrieved(ArrayList<Follower> followers, boolean success, String message) {
        // On failure the load manager shows the message and the list keeps its old contents.
        if (success && followers != null) {
            getLoadManager().finishProgress(true);
            allFollowers.clear();
            // The previous list object is emptied, then the field is pointed at the new list.
            allFollowers = followers;
            filterData();
        } else
            getLoadManager().finishProgress(false, message);
    }

    private void filterData() {
        // The filter is a trimmed, lower-case substring match on the user's name. For example, "
        // Ann " becomes "ann" and matches "Joanna", while an empty filter shows every follower.
        String filter = searchBar.getText().trim().toLowerCase();
        adapter.clear();
        if (filter.isEmpty())
            adapter.addAll(allFollowers);
        else
            for (Follower follower: allFollowers)
                if (follower.getUser().getName().toLowerCase().contains(filter))
                    adapter.add(follower);

        adapter.notifyDataSetChanged();
        // The no-data view shows whenever the filter leaves the adapter empty.
        showNoData(adapter.isEmpty());
    }

    private void loadInfo() {

    }
}
