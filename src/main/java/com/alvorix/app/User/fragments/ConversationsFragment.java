/*
 * Lists the user's conversations with a search bar that filters by room name, and opens the
 * messaging screen when a row is tapped. allConversations is the master list. filter rebuilds the
 * adapter from it using the search text. UserManager sends fetched lists to
 * onConversationsRetrieved, which replaces the master list. NEW_MESSAGE and CONVERSATION_UPDATED
 * events change the master list in place, sort it again and run the filter again. A new message
 * for an unknown conversation also starts a full refetch.
 */
package com.alvorix.app.User.fragments;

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
import networking.beans.Conversation;
import networking.beans.MessageEvent;
import networking.interfaces.ConversationsRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationsFragment extends BaseFragment implements ConversationsRetrieved
{

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    //List Variables
    ConversationsAdapter adapter;
    /**
     * Holds every fetched conversation. The adapter only shows the subset that passes the current
     * filter.
     */
    ArrayList<Conversation> allConversations = new ArrayList<>();

    public ConversationsFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_company_conversations, container, false);
        ButterKnife.bind(this, view);

        initializeViews();

        //Register for EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        //Get Conversations
        getConversations();

        return view;
    }

    private void initializeViews()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Reads the theme's list divider drawable and insets it by 65dp on the left, so each
        // separator line starts 65dp in from the row's left edge.
        int[] attrs = new int[]{android.R.attr.listDivider};
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
        Drawable divider = typedArray.getDrawable(0);
        int inset = Util.dipToPixels(getContext(), 65);
        InsetDrawable insetDrawable = new InsetDrawable(divider, inset, 0, 0, 0);
        // The TypedArray is recycled only after the drawable has been taken from it.
        typedArray.recycle();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(insetDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                getConversations();
            }

            @Override
            public void onLoadMore()
            {

            }
        });

        adapter = new ConversationsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Conversation conversation = adapter.getItem(position);
                // The adapter's items are the same objects as those in allConversations, so
                // clearing the unread count here also changes the master list. The
                // notifyDataSetChanged after startActivity redraws the row.
                conversation.setUnread(0);

                //Goto Messaging activity
                Intent intent = new Intent(getContext(), MessagingActivity.class);
                intent.putExtra("CONVERSATION", conversation);
                intent.putExtra("ACCOUNT_TYPE", "user");
                // The account id and the lookup of the other participant use the same stored user
                // id with type "user", so the second party is whoever in the conversation is not
                // that user.
                intent.putExtra("ACCOUNT_ID", getSharedPreferencesManager().getUserId());

                Conversation.Participant secondParty = conversation.getOtherParticipant("user", getSharedPreferencesManager().getUserId());

                intent.putExtra("SECOND_PARTY_AVATAR", conversation.getAvatar());
                intent.putExtra("SECOND_PARTY_NAME", secondParty.getUsername());
                intent.putExtra("SECOND_PARTY_TYPE", secondParty.getType());
                intent.putExtra("SECOND_PARTY_ID", secondParty.getId());

                startActivity(intent);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged()
        {
            @Override
            public void onSearchBarTextChanged(String text)
            {
                filter(text);
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked()
        {
            @Override
            public void onSearchBarCancelButtonClicked()
            {
                // Cancel filters with an empty string, which puts every conversation back in the
                // list.
                filter("");
            }
        });
    }

    private void filter(String filterText)
    {
        // The text is trimmed and lowercased, and room names are lowercased too. For example "
        // Alpha " becomes "alpha", which matches a room named "Team Alpha".
        filterText = filterText.trim().toLowerCase();
        ArrayList<Conversation> filtered = new ArrayList<>();
        // If there is no master list, the adapter is emptied and the method returns.
        if (allConversations == null)
        {
            adapter.setList(filtered);
            adapter.notifyDataSetChanged();
            return;
        }
        for (Conversation item : allConversations)
        {
            if (!filterText.isEmpty())
            {
                // With a non-empty search, rooms with a null name are left out. With an empty
                // search, every conversation is kept.
                if (item.getRoomName() != null)
                {
                    if (item.getRoomName().toLowerCase().contains(filterText))
                    {
                        filtered.add(item);
                    }
                }
            }
            else
            {
                filtered.add(item);
            }
        }

        adapter.setList(filtered);
        adapter.notifyDataSetChanged();
    }

    private void getConversations()
    {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getConversations();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        new UserManager(getContext()).getConversations(this);
    }

    @Override
    public void onConversationsRetrieved(ArrayList<Conversation> conversations, boolean success, String message)
    {
        recyclerView.refreshComplete();
        if (success && conversations != null)
        {
            getLoadManager().finishProgress(true);
            // The master list becomes the response list itself, so later events change that same
            // list.
            this.allConversations = conversations;
            adapter.clear();
            adapter.addAll(conversations);
            adapter.notifyDataSetChanged();
            // The adapter is first filled with everything and then narrowed by filter, so the
            // current search text still applies after a reload.
            filter(searchBar.getText());
            // Checked after filtering, so a search that matches nothing also shows the no-data
            // view.
            showNoData(adapter.isEmpty());
        }
        else
        {
            // A failed fetch leaves the previous master list and adapter contents as they were.
            getLoadManager().finishProgress(false, message);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitle()
    {
        return "Messages";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent)
    {
        int code = messageEvent.getCode();

        if (code == MessageEvent.NEW_MESSAGE)
        {
            //when a new chat message
            boolean existing = false;
            ChatMessage incomingMessage = (ChatMessage) messageEvent.get("ITEM");
            for (int i = 0; i < allConversations.size(); i++)
            {
                // Only the first conversation with a matching id gets the new last message.
                if (allConversations.get(i).getId() == incomingMessage.getConversationId())
                {
                    allConversations.get(i).setLastMessage(incomingMessage);
                    existing = true;
                    break;
                }
            }

            //sort the conversations because their last messages probably changed position
            Collections.sort(allConversations, new Comparator<Conversation>()
            {
                @Override
                public int compare(Conversation a, Conversation b)
                {
                    if (b.getLastMessage() == null || b.getLastMessage().getCreated_at() == null)
                        return (a.getLastMessage() == null || a.getLastMessage().getCreated_at() == null) ? 0 : 1;

                    if (a.getLastMessage() == null || a.getLastMessage().getCreated_at() == null)
                        return -1;

                    return b.getLastMessage().getCreated_at().compareTo(a.getLastMessage().getCreated_at());
                }
            });

            //refresh the list
            filter(searchBar.getText());

            if (!existing)
            {
                // If the message belongs to no known conversation, a full refetch is started so
                // that the conversation can appear.
                getConversations();
            }
        }

        else if (code == MessageEvent.CONVERSATION_UPDATED)
        {
            //when a conversation is updated
            Conversation newConversation = (Conversation) messageEvent.get("ITEM");

            //check if exists
            for (int i = 0; i < allConversations.size(); i++)
            {
                // Matching uses Conversation.equals. The first match is replaced with the incoming
                // object. An update with no match is dropped, with no refetch.
                if (allConversations.get(i).equals(newConversation))
                {
                    allConversations.set(i, newConversation);
                    break;
                }
            }

            //sort the conversations because their last messages probably changed position
            Collections.sort(allConversations, new Comparator<Conversation>()
            {
                @Override
                public int compare(Conversation a, Conversation b)
                {
                    if (b.getLastMessage() == null || b.getLastMessage().getCreated_at() == null)
                        return (a.getLastMessage() == null || a.getLastMessage().getCreated_at() == null) ? 0 : 1;

                    if (a.getLastMessage() == null || a.getLastMessage().getCreated_at() == null)
                        return -1;

                    return b.getLastMessage().getCreated_at().compareTo(a.getLastMessage().getCreated_at());
                }
            });

            //refresh the list
            filter(searchBar.getText());
        }
    }
}
