/*
 * Shows a company's conversations in a pull-to-refresh list with a search box, and opens the
 * messaging screen when one is tapped. getConversations asks CompanyManager for the list, and
 * onConversationsRetrieved receives it. allConversations keeps the full result, while filter
 * pushes the subset matching the search text into the adapter. EventBus events on the main thread
 * update or reorder allConversations as messages arrive, and trigger a refetch for unknown
 * conversations. setCompany must be called before the view is created, because loading and item
 * clicks read the company's id.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Messaging.MessagingActivity;
import com.alvorix.app.Messaging.adapters.ConversationsAdapter;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import networking.beans.ChatMessage;
import networking.beans.Company;
import networking.beans.Conversation;
import networking.beans.MessageEvent;
import networking.interfaces.ConversationsRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationsFragment extends BaseFragment implements ConversationsRetrieved {
    @BindView(R.id.searchBar)   SearchBar searchBar;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;

    ConversationsAdapter adapter;
    /**
     * Full, unfiltered list. The adapter only shows what filter copies out of it, so changes go
     * here first and then through filter.
     */
    ArrayList<Conversation> allConversations = new ArrayList<>();

    Company company;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_conversations, container, false);
        // Binding must come before initializeViews, which uses searchBar and recyclerView.
        ButterKnife.bind(this, view);
        initializeViews();
        // onCreateView can run again for the same instance while registration lasts until
        // onDestroy. EventBus throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        getConversations();
        return view;
    }

    private void initializeViews() {
        // recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The theme's list divider is read and inset 65dp from the left, so row separators start
        // that far in. The TypedArray is recycled once the drawable is taken.
        int[] attrs = new int[]{android.R.attr.listDivider};
        TypedArray ta = getContext().obtainStyledAttributes(attrs);
        Drawable divider = ta.getDrawable(0);
        int inset = Util.dipToPixels(getContext(), 65);
        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, 0, 0);
        ta.recycle();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(insetDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Only pull-to-refresh is used. Paging is off, so onLoadMore stays empty, and a refresh
        // reloads the whole list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getConversations();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // adapter
        adapter = new ConversationsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation item = adapter.getItem(position);
                // The unread count is cleared on the tapped item before the chat opens. The
                // adapter is redrawn after startActivity so the list reflects the change.
                item.setUnread(0);

                Intent intent = new Intent(getContext(), MessagingActivity.class);
                intent.putExtra("CONVERSATION", item);
                intent.putExtra("ACCOUNT_TYPE", "company");
                intent.putExtra("ACCOUNT_ID", company.getId());
                // The participant that is not this company supplies the other party's name, type
                // and id. The avatar comes from the conversation itself.
                Conversation.Participant otherParticipant = item.getOtherParticipant("company", company.getId());
                intent.putExtra("SECOND_PARTY_AVATAR", item.getAvatar());
                intent.putExtra("SECOND_PARTY_NAME", otherParticipant.getUsername());
                intent.putExtra("SECOND_PARTY_TYPE", otherParticipant.getType());
                intent.putExtra("SECOND_PARTY_ID", otherParticipant.getId());
                startActivity(intent);

                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        // search bar
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filter(text);
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                filter("");
            }
        });
    }

    /**
     * Matches case-insensitively on room name after trimming the query: " Sales " becomes "sales"
     * and keeps a room named "Sales Team". An empty query keeps every conversation, while a
     * non-empty one drops any conversation with no room name.
     */
    private void filter(String text) {
        String query = text.trim().toLowerCase();
        ArrayList<Conversation> list = new ArrayList<>();

        if (allConversations == null) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            return;
        }

        for (Conversation conversation: allConversations) {
            if (!query.isEmpty() &&
                    (conversation.getRoomName() == null ||
                            !conversation.getRoomName().toLowerCase().contains(query)))
                continue;

            list.add(conversation);
        }

        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override public String getTitle() { return "Messages"; }

    private void getConversations() {
        // Retry is rebound on every load, so the load manager's retry button repeats this same
        // request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConversations();
            }
        });

        // Hides the empty state while the request is in flight; it is set again from the result.
        showNoData(false);
        getLoadManager().startProgress();
        CompanyManager manager = new CompanyManager(getContext());
        manager.getConversations(company.getId(), this);
    }

    @Override
    public void onConversationsRetrieved(ArrayList<Conversation> allConversations, boolean success, String message) {
        // Stops the refresh spinner whatever the outcome.
        recyclerView.refreshComplete();
        if (success && allConversations != null) {
            getLoadManager().finishProgress(true);
            this.allConversations = allConversations;

            // The adapter is filled with everything and then immediately narrowed by filter using
            // the current search text, so a query typed before a refresh stays applied. The empty
            // state reflects the filtered result.
            adapter.clear();
            adapter.addAll(allConversations);
            adapter.notifyDataSetChanged();
            filter(searchBar.getText());

            showNoData(adapter.isEmpty());
        }
        else {
            // On failure the previous list is kept, and the load manager shows the message.
            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public ConversationsFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregistering happens here, not when the view is destroyed, matching the registration
        // guard in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets the handler touch the adapter and search bar directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == MessageEvent.CONVERSATION_UPDATED) {
            // Replaces the first entry that equals() the event's item. If none does, nothing is
            // replaced, but the list is still re-sorted and re-filtered.
            Conversation conversation = (Conversation) event.get("ITEM");
            for (int i = 0; i < allConversations.size(); i++)
                if (allConversations.get(i).equals(conversation)) {
                    allConversations.set(i, conversation);
                    break;
                }

            // Sorts newest last message first by comparing created_at values. Conversations with
            // no last message or no created_at sort ahead of all dated ones, and among themselves
            // keep their order, since Collections.sort is stable. Example: A dated later, B dated
            // earlier and C undated give C, A, B.
            Collections.sort(allConversations, new Comparator<Conversation>() {
                @Override
                public int compare(Conversation o1, Conversation o2) {
                    if ((o1.getLastMessage() == null || o1.getLastMessage().getCreated_at() == null) && (o2.getLastMessage() == null || o2.getLastMessage().getCreated_at() == null)) return 0;
                    if (o2.getLastMessage() == null || o2.getLastMessage().getCreated_at() == null) return 1;
                    if (o1.getLastMessage() == null || o1.getLastMessage().getCreated_at() == null) return -1;

                    return o2.getLastMessage().getCreated_at().compareTo(o1.getLastMessage().getCreated_at());
                }
            });

            filter(searchBar.getText());

            return;
        }

        if (event.getCode() == MessageEvent.NEW_MESSAGE) {
            // Matches the message to its conversation by id. On a hit it becomes that
            // conversation's last message, so the sort below moves it ahead of older dated
            // conversations.
            ChatMessage message = (ChatMessage) event.get("ITEM");
            boolean newConversation = true;
            for (int i = 0; i < allConversations.size(); i++)
                if (allConversations.get(i).getId() == message.getConversationId()) {
                    allConversations.get(i).setLastMessage(message);
                    newConversation = false;
                    break;
                }

            Collections.sort(allConversations, new Comparator<Conversation>() {
                @Override
                public int compare(Conversation o1, Conversation o2) {
                    if ((o1.getLastMessage() == null || o1.getLastMessage().getCreated_at() == null) && (o2.getLastMessage() == null || o2.getLastMessage().getCreated_at() == null)) return 0;
                    if (o2.getLastMessage() == null || o2.getLastMessage().getCreated_at() == null) return 1;
                    if (o1.getLastMessage() == null || o1.getLastMessage().getCreated_at() == null) return -1;

                    return o2.getLastMessage().getCreated_at().compareTo(o1.getLastMessage().getCreated_at());
                }
            });

            filter(searchBar.getText());

            // A message for a conversation not yet in the list triggers a full reload from the
            // server, which replaces allConversations.
            if (newConversation)
                getConversations();
        }
    }
}
