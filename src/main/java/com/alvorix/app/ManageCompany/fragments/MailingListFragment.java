/*
 * Shows a company's mailing-list subscribers in a searchable list with pull-to-refresh.
 * onCreateView binds the views, builds the adapter, registers for EventBus events and starts the
 * first load through CompanyManager, whose callback onSubscribersRetrieved replaces the full list.
 * allSubscribers holds every loaded subscriber, while the adapter holds only those matching the
 * search text. A reload, a search edit, a cancel or a removal event all end in filterData, which
 * rebuilds the adapter from allSubscribers. setCompany must be called before the view is created,
 * because both the adapter and the request read company.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.content.Intent;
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
import com.alvorix.app.ManageCompany.adapters.SubscribersAdapter;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Subscriber;
import networking.interfaces.SubscribersRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailingListFragment extends BaseFragment implements SubscribersRetrieved {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.searchBar)
    SearchBar searchBar;


    Company company;
    /**
     * The unfiltered result of the last successful load; filterData always rebuilds the shown list
     * from it.
     */
    ArrayList<Subscriber> allSubscribers = new ArrayList<>();
    SubscribersAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mailing_list, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        // Registered only after the views exist, because onMessageEvent touches the adapter;
        // onDestroyView holds the matching unregister.
        EventBus.getDefault().register(this);
        getMailingList();
        return view;
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by name");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only pull-to-refresh is used, and it reruns the full request, so onLoadMore is left
        // empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getMailingList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter = new SubscribersAdapter(getContext(), company);
        // position indexes the filtered items in the adapter, not allSubscribers, so the item is
        // looked up through adapter.getItem.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
                    Subscriber subscriber = adapter.getItem(position);
                    // Subscribers without an account have no profile to open
                    if(subscriber.getUserId() == 0)return;
                    Intent intent = new Intent(getContext(), UserProfileActivity.class);
                    intent.putExtra("USER_ID", subscriber.getUserId());
                    startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMailingList();
            }
        });

        // Each text change refilters locally from allSubscribers and sends no new request.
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

    private void getMailingList() {
        // Pointing the retry button back at this method means a failed load can be retried as
        // often as needed.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMailingList();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        // The request is asynchronous; the result arrives in onSubscribersRetrieved with this
        // fragment as the callback.
        new CompanyManager(getContext()).getMailingList(company.getId(), this);
    }

    @Override
    public String getTitle() {
        return "Mailing List";
    }

    @Override
    public void onSubscribersRetrieved(ArrayList<Subscriber> subscribers, boolean isRequestSuccess, String message) {
        // Called before the branch so the pull-to-refresh indicator stops on both success and
        // failure.
        recyclerView.refreshComplete();
        // A null list is handled like a failed request and shows the message instead.
        if (isRequestSuccess && subscribers != null) {
            getLoadManager().finishProgress(true);
            this.allSubscribers.clear();
            this.allSubscribers = subscribers;
            filterData();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    private void filterData() {
        // The match is a case-insensitive substring test on the trimmed query, so " ann " becomes
        // "ann" and keeps "Joanne"; an empty query keeps everyone.
        String s = searchBar.getText().trim().toLowerCase();
        adapter.clear();
        if (s.isEmpty()) {
            adapter.addAll(allSubscribers);
        } else {
            for (Subscriber subscriber : allSubscribers) {
                if (subscriber.getName().toLowerCase().contains(s)) adapter.add(subscriber);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty state shows when nothing matches the query or when the load returned no
        // subscribers.
        showNoData(adapter.isEmpty());
    }

    /**
     * Returns this so the call chains onto construction, as in new
     * MailingListFragment().setCompany(company).
     */
    public MailingListFragment setCompany(Company company) {
        this.company = company;
        return this;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 20: a subscriber was removed from the mailing list
        if (event.getCode() == MessageEvent.SUBSCRIBER_REMOVED) {
            // remove drops the first element equal to the event's item by Subscriber's equals; if
            // none matches, the list is unchanged and only the view is redrawn.
            Subscriber subscriber = (Subscriber) event.get("ITEM");
            allSubscribers.remove(subscriber);
            filterData();
        }
    }
}
