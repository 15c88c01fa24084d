/*
 * The "Scheduled" tab of the marketing screen: the user's campaigns waiting to be sent. The list
 * is loaded whole (pull to refresh reloads it) and filtered here by the search bar (title, sender
 * or list names) and by the date filter (day of creation; pressing the filter again clears it).
 * A campaign tap opens its details. CampaignsFragment is the same list for sent campaigns.
 */
package com.alvorix.app.MarketingCampaigns.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.MarketingCampaigns.CampaignInfoActivity;
import com.alvorix.app.MarketingCampaigns.adapters.CampaignsAdapter;
import com.alvorix.app.R;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.CalendarHelper;

import java.util.ArrayList;
import java.util.Calendar;

import networking.beans.Campaign;
import networking.interfaces.CampaignsRetrieved;
import networking.managers.UserManager;

/**
 * onCreateView binds the views and runs getCampaigns, which shows progress and calls
 * loadCampaigns. The answer in onCampaignsRetrieved replaces allCampaigns and calls filterData.
 * filterData rebuilds the adapter from allCampaigns using the current search text and dateFilter,
 * so typing, the search buttons and the date picker all filter in memory without a new request. A
 * subclass changes where the list comes from by overriding loadCampaigns and getTitle.
 */
public class ScheduledCampaignsFragment extends BaseFragment implements CampaignsRetrieved {

    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    CampaignsAdapter adapter;
    /**
     * The last successful server list, unfiltered. The adapter holds only the subset that passes
     * filterData.
     */
    ArrayList<Campaign> allCampaigns = new ArrayList<>();
    /**
     * The picked day as "yyyy-MM-dd", or null for all days.
     */
    String dateFilter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scheduled_campaigns, container, false);
        ButterKnife.bind(this, rootView);

        initializeViews();
        getCampaigns();
        return rootView;
    }

    private void initializeViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The server returns the whole list at once, so load more stays off and onLoadMore does
        // nothing.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads without the full-screen progress that getCampaigns
                // starts.
                loadCampaigns();
            }

            @Override
            public void onLoadMore() {
            }
        });

        adapter = new CampaignsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), CampaignInfoActivity.class);
                // The item is taken from the adapter, so the position refers to the filtered list,
                // not to allCampaigns.
                intent.putExtra(CampaignInfoActivity.CAMPAIGN, adapter.getItem(position));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // Filtering runs on every text change as well as on the search and cancel buttons.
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
        searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked() {
            @Override
            public void onSearchBarSearchButtonClicked(String query) {
                filterData();
            }
        });
    }

    private void getCampaigns() {
        // The retry button repeats this whole first load, progress included.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCampaigns();
            }
        });
        getLoadManager().startProgress();
        showNoData(false);
        loadCampaigns();
    }

    /**
     * Asks the server for this tab's campaigns; the answer comes to onCampaignsRetrieved.
     */
    protected void loadCampaigns() {
        new UserManager(getContext()).getScheduledCampaigns(this);
    }

    @Override
    public void onCampaignsRetrieved(ArrayList<Campaign> items, boolean isSuccess, String error) {
        // Ends the pull-refresh animation whether or not a refresh started this load.
        recyclerView.refreshComplete();
        if (!isSuccess || items == null) {
            // On failure allCampaigns keeps its previous content while the load manager shows the
            // error.
            getLoadManager().finishProgress(false, error);
            return;
        }
        getLoadManager().finishProgress(true);
        allCampaigns = items;
        filterData();
    }

    private void filterData() {
        // The search text is trimmed and lowercased once and matched against lowercased fields, so
        // the search ignores case. Empty text lets every campaign through the search test.
        String searchText = searchBar.getText().trim().toLowerCase();

        adapter.clear();
        for (Campaign campaign : allCampaigns) {
            // The date test is a text prefix. With dateFilter set, a campaign passes only when
            // createdAt begins with the same yyyy-MM-dd characters, and a campaign without
            // createdAt is dropped.
            if (dateFilter != null && (campaign.getCreatedAt() == null || !campaign.getCreatedAt().startsWith(dateFilter)))
                continue;
            // A campaign passes when its title, sender name or the text of its list names contains
            // the search text. Null fields never match.
            if (searchText.isEmpty() || contains(campaign.getTitle(), searchText) || contains(campaign.getFromName(), searchText)
                    || (campaign.getListsName() != null && contains(campaign.getListsName().toString(), searchText)))
                adapter.add(campaign);
        }
        adapter.notifyDataSetChanged();
        showNoData(adapter.isEmpty());
    }

    private boolean contains(String value, String searchText) {
        // A null value counts as no match instead of failing.
        return value != null && value.toLowerCase().contains(searchText);
    }

    @OnClick(R.id.dateFilter)
    public void onDateFilterPressed(View view) {
        // Pressing again while a day is set clears the day and refilters instead of opening the
        // picker.
        if (dateFilter != null) {
            dateFilter = null;
            filterData();
            return;
        }
        new DatePickerPopWin.Builder(getContext(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The picker's month is one-based and Calendar.MONTH is zero-based, so month 12
                // becomes 11.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                dateFilter = CalendarHelper.formatDate(calendar.getTime(), "yyyy-MM-dd");
                filterData();
            }
        }).build().showPopWin(getActivity());
    }

    @Override
    public String getTitle() {
        return "Scheduled";
    }
}
