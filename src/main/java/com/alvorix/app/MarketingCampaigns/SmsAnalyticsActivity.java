/*
 * Shows per-contact SMS results for one campaign, which arrives in the launching Intent under
 * CAMPAIGN. getSmsAnalytics starts progress and asks UserManager for the data, which comes back
 * through onSmsAnalyticsRetrieved. On success the whole list is kept in smsAnalytics, and
 * filterData copies the rows whose contact name matches the search text into the adapter.
 * Pull-to-refresh, the refresh button and the load manager's retry all run the same fetch, while
 * the search and cancel buttons only re-filter the stored list.
 */
package com.alvorix.app.MarketingCampaigns;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.MarketingCampaigns.adapters.SmsAnalyticsAdapter;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Campaign;
import networking.beans.SmsAnalytic;
import networking.interfaces.SmsAnalyticsRetrieved;
import networking.managers.UserManager;

public class SmsAnalyticsActivity extends BaseActivity implements SmsAnalyticsRetrieved {
    public static final String CAMPAIGN = "CAMPAIGN";

    Campaign campaign;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    SmsAnalyticsAdapter adapter;

    @BindView(R.id.totalCount)
    TextView totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_analytics);
        ButterKnife.bind(this);
        // The extra is required: getSmsAnalytics reads the campaign's id right after this.
        campaign = (Campaign) getIntent().getSerializableExtra(CAMPAIGN);
        initializeViews();
        getSmsAnalytics();
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by name");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used, so onLoadMore is never expected to do anything.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getSmsAnalytics();
            }

            @Override
            public void onLoadMore() {

            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new SmsAnalyticsAdapter(this);
        recyclerView.setAdapter(adapter);
        // Typing alone does not filter; the list changes only when search or cancel is pressed.
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
            }
        });

        searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked() {
            @Override
            public void onSearchBarSearchButtonClicked(String text) {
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

    /**
     * The last unfiltered list from a successful fetch. It stays null until the first success, and
     * a failed fetch leaves the previous list in place.
     */
    ArrayList<SmsAnalytic> smsAnalytics;

    private void filterData() {
        // Example: " Ann " becomes "ann" and matches "Joanna". Empty text matches every row that
        // has a contact, since contains("") is true.
        String searchText = searchBar.getText().trim().toLowerCase();
        ArrayList<SmsAnalytic> filteredList = new ArrayList<>();

        // Before any data arrives, the adapter is given an empty list.
        if (smsAnalytics == null) {
            adapter.setList(filteredList);
            adapter.notifyDataSetChanged();
            return;
        }

        for (SmsAnalytic item : smsAnalytics) {
            // Rows without a contact never appear, even when the search text is empty.
            if (item.getContact() != null &&
                    item.getContact().getName().toLowerCase().contains(searchText)) {
                filteredList.add(item);
            }
        }

        adapter.setList(filteredList);
        adapter.notifyDataSetChanged();
        showNoData(adapter.isEmpty());
    }

    private void getSmsAnalytics() {
        // The retry listener is set again on each fetch so a retry repeats this same request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSmsAnalytics();
            }
        });
        getLoadManager().startProgress();
        UserManager userManager = new UserManager(this);
        userManager.getSmsAnalytics(campaign.getId(), this);
    }

    @OnClick(R.id.refresh)
    public void onRefreshPressed(View view) {
        getSmsAnalytics();
    }

    @Override
    public void onSmsAnalyticsRetrieved(ArrayList<SmsAnalytic> smsAnalyticsArrayList, boolean success, String string) {
        // Stops the pull-to-refresh spinner whether or not the call succeeded.
        recyclerView.refreshComplete();
        // On failure the old list and adapter contents stay as they were and the message is passed
        // to the load manager.
        if (!success || smsAnalyticsArrayList == null) {
            getLoadManager().finishProgress(false, string);
            return;
        }

        getLoadManager().finishProgress(true);
        this.smsAnalytics = smsAnalyticsArrayList;
        filterData();
        // The no-data check runs after filtering, so an active search that matches nothing also
        // shows the empty state.
        showNoData(adapter.isEmpty());
        // The count comes from the unfiltered list: 10 fetched with 3 matching the search shows 3
        // rows but a total of 10.
        totalCount.setText(String.valueOf(smsAnalyticsArrayList.size()));
    }
}
