/*
 * Shows a company's promote requests in a pull-to-refresh list that can be filtered by user name.
 * onCreateView binds the views, configures the list and search bar, registers on the EventBus and
 * starts a fetch through CompanyManager. CompanyManager reports back through
 * onPromoteRequestsRetrieved, which replaces the master list allPromoteRequests. filterData then
 * rebuilds the adapter from that master list using the current search text. setCompany must be
 * called before the view is created, because the fetch reads company.getId(). MessageEvent code 30
 * replaces a matching request and re-filters the list.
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
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.ManageCompany.InfluencerAssignmentsActivity;
import com.alvorix.app.ManageCompany.adapters.PromoteRequestsAdapter;
import com.alvorix.app.ManageCompany.dialogs.ManageInfluencersHelpDialog;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.PromoteRequest;
import networking.interfaces.PromoteRequestsRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromoteRequestsFragment extends BaseFragment implements PromoteRequestsRetrieved {
    Company                   company;

    /**
     * This is the unfiltered list from the last successful fetch. The adapter shows only the
     * filtered subset, and every search rebuilds that subset from this list.
     */
    ArrayList<PromoteRequest> allPromoteRequests = new ArrayList<>();

    @BindView(R.id.recyclerView)
    XRecyclerView             recyclerView;
    PromoteRequestsAdapter    adapter;
    @BindView(R.id.searchBar)
    SearchBar                 searchBar;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_company_promote_requests, container, false);
        // Binding must happen before initializeViews, which dereferences recyclerView and
        // searchBar.
        ButterKnife.bind(this, view);

        initializeViews();

        // Registration is paired with the unregister in onDestroy. Until then, onMessageEvent
        // receives posted events on the main thread.
        if (!EventBus.getDefault()
                     .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }

        getPromoteRequests();

        return view;
    }

    @Override
    public String getTitle() {
        return "Manage Influencers";
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by name");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Paging is off. The only loading gesture is pull-to-refresh, which refetches the whole
        // list, so onLoadMore is left empty.
        recyclerView.setLoadingMoreEnabled(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getPromoteRequests();
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter = new PromoteRequestsAdapter(getContext());
        // The position indexes the adapter's filtered contents, so the request passed on is the
        // row the user actually tapped. The company goes along with it.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PromoteRequest item = adapter.getItem(position);

                Intent intent = new Intent(getContext(), InfluencerAssignmentsActivity.class);
                intent.putExtra("COMPANY", company);
                intent.putExtra("INFLUENCER", item);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // getPromoteRequests sets this same retry listener again at the start of every fetch.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPromoteRequests();
            }
        });

        // Each text change and each cancel re-runs filterData against the cached list. Searching
        // never calls the server.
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

    private void getPromoteRequests() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPromoteRequests();
            }
        });

        // The empty-state view is hidden while loading. After a successful fetch, filterData
        // decides whether to show it again.
        showNoData(false);
        getLoadManager().startProgress();

        CompanyManager companyManager = new CompanyManager(getContext());
        companyManager.getPromoteRequests(company.getId(), this);
    }

    @Override
    public void onPromoteRequestsRetrieved(ArrayList<PromoteRequest> promoteRequests, boolean success, String response) {
        // refreshComplete runs on both success and failure, so the pull-to-refresh indicator
        // always stops.
        recyclerView.refreshComplete();

        if (success && promoteRequests != null) {
            getLoadManager().finishProgress(true);
            // The old list object is emptied, and then the field is pointed at the list delivered
            // by the callback.
            allPromoteRequests.clear();
            allPromoteRequests = promoteRequests;

            // The current search text is applied again, so a refresh keeps the user's filter.
            filterData();
        } else {
            // Problem Retrieving
            getLoadManager().finishProgress(false, response);
        }
    }

    private void filterData() {
        // Matching is a case-insensitive substring test on the user's name. For example, input "
        // Ann " becomes "ann", which matches "Joanna".
        String searchKey = searchBar.getText()
                                    .trim()
                                    .toLowerCase();

        adapter.clear();
        // An empty or whitespace-only search shows every request.
        if (searchKey.isEmpty()) {
            adapter.addAll(allPromoteRequests);
        } else {
            for (PromoteRequest promoteRequest : allPromoteRequests) {
                if (promoteRequest.getUser()
                                  .getName()
                                  .toLowerCase()
                                  .contains(searchKey)) {
                    adapter.add(promoteRequest);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // The empty state also shows when a search matches nothing, not only when the server
        // returned no requests.
        showNoData(adapter.isEmpty());
    }

    @OnClick(R.id.findInfluencers)
    public void onFindInfluencersPressed(View view) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MARKETPLACE);
        startActivity(intent);
    }

    /**
     * Returns this so it can be chained when the fragment is built. It must be called before
     * onCreateView, or the fetch fails on a null company.
     */
    public PromoteRequestsFragment setCompany(Company company) {
        this.company = company;

        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault()
                .unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.PROMOTE_REQUEST_UPDATED: {
                // The updated item replaces the entry with the same id in place. If no id matches,
                // nothing is replaced, but the list is still re-filtered.
                PromoteRequest updatedPromoteRequest = (PromoteRequest) event.get("ITEM");

                for (int i = 0; i < allPromoteRequests.size(); i++) {
                    if (allPromoteRequests.get(i)
                                          .getId() == updatedPromoteRequest.getId()) {
                        allPromoteRequests.set(i, updatedPromoteRequest);
                        break;
                    }
                }

                filterData();
                break;
            }
        }
    }

    /**
     * Shows the help dialog with this fragment as its host.
     */
    public void openHelp() {
        ManageInfluencersHelpDialog dialog = new ManageInfluencersHelpDialog();
        dialog.show(this);
    }
}
