/*
 * Shows influencers in a three-column grid that loads page by page through SearchManager, narrowed
 * by a search bar and a filter dialog. A tap opens UserProfileActivity for the influencer's
 * username. Search, cancel, filter and retry all call recyclerView.refresh(), whose onRefresh
 * resets page to 1. Each request sends a clone of the current query, and replies whose query no
 * longer equals the current one are dropped before they touch the list.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.InfluencerResultsAdapter;
import com.alvorix.app.User.dialogs.FilterInfluencersDialog;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.CLog;

import java.util.ArrayList;

import networking.beans.InfluencerResult;
import networking.interfaces.InfluencerResultsRetrieved;
import networking.managers.SearchManager;
import networking.queries.InfluencerResultsRequest;

public class MarketplaceInfluencersFragment extends BaseFragment implements InfluencerResultsRetrieved {
  @BindView(R.id.searchBar) SearchBar searchBar;
  @BindView(R.id.recyclerView) XRecyclerView recyclerView;

  InfluencerResultsAdapter adapter;
  /**
   * Next page to request. It is reset to 1 on refresh and replaced by the page reported in each
   * accepted reply.
   */
  int page = 1;
  /**
   * Current query. The search callbacks change it in place and the filter dialog replaces it.
   * Replies are checked against it.
   */
  InfluencerResultsRequest resultsRequest = new InfluencerResultsRequest();

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_marketplace_influencers, container, false);
    ButterKnife.bind(this, view);
    initializeViews();
    // Triggers the first load through onLoadMore while page is still 1, after initializeViews has
    // set the listener.
    recyclerView.loadMore();

    return view;
  }

  private void initializeViews() {
    searchBar.setSearchHint("Search by name");

    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLoadingMoreEnabled(true);
    recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        page = 1;
        recyclerView.setLoadingMoreEnabled(true);
        getInfluencers();
      }

      @Override
      public void onLoadMore() {
        getInfluencers();
      }
    });

    RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 3);
    recyclerView.setLayoutManager(manager);

    adapter = new InfluencerResultsAdapter(getContext());
    adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), UserProfileActivity.class);
        // The profile screen receives the username under the "PERMALINK" extra.
        intent.putExtra("PERMALINK", adapter.getItem(position).getUsername());
        startActivity(intent);
      }
    });
    recyclerView.setAdapter(adapter);

    searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked() {
      @Override
      public void onSearchBarSearchButtonClicked(String query) {
        resultsRequest.setSearch(query);
        recyclerView.refresh();
      }
    });

    searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
      @Override
      public void onSearchBarCancelButtonClicked() {
        resultsRequest.setSearch(null);
        recyclerView.refresh();
      }
    });

    searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
      @Override
      public void onSearchBarTextChanged(String query) {
        // A blank query is stored as null, the same state cancel produces. Each change starts a
        // fresh refresh.
        resultsRequest.setSearch(query.trim().isEmpty() ? null : query.trim());
        recyclerView.refresh();
      }
    });
  }

  private void getInfluencers() {
    getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        recyclerView.refresh();
      }
    });
    showNoData(false);
    // Cloning fixes the query in flight, so later edits to the field do not alter it, and the
    // reply carries a copy to compare against.
    new SearchManager(getContext()).getInfluencerResults(page, resultsRequest.clone(), this);
  }

  /**
   * Replies are compared with equals against the field's current state. For example, typing "ab"
   * then "abc" sends two requests. If the "ab" reply arrives after the field holds "abc", it is
   * discarded.
   */
  @Override public void onInfluencerResultsRetrieved(ArrayList<InfluencerResult> influencerResultArrayList, InfluencerResultsRequest resultsRequest, int count, int page, int lastPage, boolean success, String message) {
    // ignore results of a query that is no longer current
    if (!resultsRequest.equals(this.resultsRequest)) return;
    CLog.e(TAG, "onInfluencerResultsRetrieved");
    if (success && influencerResultArrayList != null) {
      getLoadManager().finishProgress(true);
      recyclerView.refreshComplete();
      recyclerView.loadMoreComplete();
      // If lastPage is 3 and a reply reports page 4, load-more is turned off until the next
      // refresh re-enables it.
      if (page > lastPage) {
        recyclerView.setLoadingMoreEnabled(false);
      }
      // Tested before page is overwritten: a refresh or the first load replaces the list, and
      // later pages append.
      if (this.page == 1) adapter.clear();
      this.page = page;
      adapter.addAll(influencerResultArrayList);
      adapter.notifyDataSetChanged();
      showNoData(adapter.isEmpty());
    } else {
      // Keeps the current list and page, so a retry or another scroll requests the same data
      // again.
      getLoadManager().finishProgress(false, message);
      recyclerView.refreshComplete();
      recyclerView.loadMoreComplete();
    }
  }

  @OnClick({R.id.filterFab, R.id.filter}) public void onFilterPressed(View v) {
    new FilterInfluencersDialog().setInfluencerResultsRequest(resultsRequest).setOnFilterApplyListener(new FilterInfluencersDialog.OnFilterApplyListener() {
      @Override
      public void onFilterApplied(InfluencerResultsRequest resultsRequest) {
        // Takes the dialog's request as the new current query. Replies to earlier queries will
        // then fail the equals check.
        MarketplaceInfluencersFragment.this.resultsRequest = resultsRequest;
        recyclerView.refresh();
      }
    }).show(getContext());
  }

  @Override public String getTitle() {
    return "Marketplace";
  }
}
