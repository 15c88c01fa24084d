/*
 * Shows campaign offers in a three-column grid that loads page by page through SearchManager,
 * narrowed by a search bar and a filter dialog, and opens a details dialog when an offer is
 * tapped. Every search, cancel, filter change and retry goes through recyclerView.refresh(), whose
 * onRefresh resets page to 1 before requesting, while load-more requests the stored page. Results
 * come back in onCampaignOffersRetrieved, which replaces the list for the first page and appends
 * otherwise. While registered on the EventBus, it also applies offers added or edited elsewhere to
 * the adapter.
 */
package com.alvorix.app.User.fragments;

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
import com.alvorix.app.User.adapters.CampaignOffersAdapter;
import com.alvorix.app.User.dialogs.CampaignOfferDetailsDialog;
import com.alvorix.app.User.dialogs.FilterCampaignOffersDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.CampaignOffer;
import networking.beans.MessageEvent;
import networking.interfaces.CampaignOffersRetrieved;
import networking.managers.SearchManager;
import networking.queries.CampaignOffersRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketplaceCampaignOffersFragment extends BaseFragment implements CampaignOffersRetrieved {
  @BindView(R.id.searchBar) SearchBar searchBar;
  @BindView(R.id.recyclerView) XRecyclerView recyclerView;

  CampaignOffersAdapter adapter;
  /**
   * Page to request next. It is reset to 1 by a refresh and overwritten with the page reported by
   * each successful reply.
   */
  int page = 1;
  /**
   * Shared query state: the search callbacks change it in place, the filter dialog replaces it,
   * and this same instance is passed to every SearchManager call.
   */
  CampaignOffersRequest resultsRequest = new CampaignOffersRequest();

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_marketplace_campaign_offers, container, false);
    ButterKnife.bind(this, view);
    initializeViews();
    // onCreateView can run again when the view is recreated while the fragment lives, so the check
    // avoids a second registration. Unregistering waits until onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    // Starts the first load through the load-more path with page still 1, so the first reply
    // clears the adapter. initializeViews must run before this so the loading listener is already
    // set.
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
        // Re-enables load-more because an earlier reply may have switched it off after reaching
        // the last page.
        page = 1;
        recyclerView.setLoadingMoreEnabled(true);
        getInfluencers();
      }

      @Override
      public void onLoadMore() {
        getInfluencers();
      }
    });

    // Three offers per row.
    RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 3);
    recyclerView.setLayoutManager(manager);

    adapter = new CampaignOffersAdapter(getContext());
    adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CampaignOffer campaignOffer = adapter.getItem(position);
        new CampaignOfferDetailsDialog().setCampaignOffer(campaignOffer).show(getContext());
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
        // Each keystroke starts a new refresh. A blank or all-space query becomes null, which is
        // the same value cancel sets, so clearing the text shows unfiltered results.
        resultsRequest.setSearch(query.trim().isEmpty() ? null : query.trim());
        recyclerView.refresh();
      }
    });
  }

  private void getInfluencers() {
    // Retry goes through refresh, so after a failure it starts again from page 1.
    getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        recyclerView.refresh();
      }
    });
    showNoData(false);
    new SearchManager(getContext()).getCampaignOffers(page, resultsRequest, this);
  }

  @Override public void onCampaignOffersRetrieved(ArrayList<CampaignOffer> campaignOfferArrayList, CampaignOffersRequest resultsRequest, int count, int page, int lastPage, boolean success, String message) {
    if (success && campaignOfferArrayList != null) {
      getLoadManager().finishProgress(true);
      recyclerView.refreshComplete();
      recyclerView.loadMoreComplete();
      // The reply's page is stored as the next one to request. For example, with lastPage 3, a
      // reply reporting page 4 disables load-more.
      if (page > lastPage) {
        recyclerView.setLoadingMoreEnabled(false);
      }
      // Checked before this.page is overwritten, so the list is cleared only for replies to a
      // refresh or the first load. A load-more with page 2 appends instead.
      if (this.page == 1) adapter.clear();
      this.page = page;
      adapter.addAll(campaignOfferArrayList);
      adapter.notifyDataSetChanged();
      showNoData(adapter.isEmpty());
    } else {
      // On failure the list and page stay as they were, and both spinners are stopped so the
      // widget can accept another refresh or load-more.
      getLoadManager().finishProgress(false, message);
      recyclerView.refreshComplete();
      recyclerView.loadMoreComplete();
    }
  }

  @OnClick({R.id.filterFab, R.id.filter}) public void onFilterPressed(View v) {
    new FilterCampaignOffersDialog().setCampaignOffersRequest(resultsRequest).setOnFilterApplyListener(new FilterCampaignOffersDialog.OnFilterApplyListener() {
      @Override
      public void onFilterApplied(CampaignOffersRequest resultsRequest) {
        // Adopts the request object returned by the dialog, which was given the current one to
        // start from, then reloads from page 1.
        MarketplaceCampaignOffersFragment.this.resultsRequest = resultsRequest;
        recyclerView.refresh();
      }
    }).show(getContext());
  }

  @Override public String getTitle() {
    return "Campaign Offers";
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreateView, so events stop arriving once the fragment is
    // destroyed.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    switch (event.getCode()) {
      // a new campaign offer was posted
      case MessageEvent.CAMPAIGN_OFFER_ADDED:
        CampaignOffer offer = (CampaignOffer) event.get("ITEM");
        // Appends the new offer at the end of the current list without reloading from the server.
        adapter.add(offer);
        adapter.notifyDataSetChanged();
        showNoData(adapter.isEmpty());
        break;
      // an existing campaign offer was edited
      case MessageEvent.CAMPAIGN_OFFER_UPDATED:
        offer = (CampaignOffer) event.get("ITEM");
        // Finds the old entry with indexOf, which uses CampaignOffer's equals. An offer not
        // currently loaded (-1) is left out, but the adapter is still told to redraw.
        int position = adapter.getList().indexOf(offer);
        if (position != -1) adapter.getList().set(position, offer);
        adapter.notifyDataSetChanged();
        break;

    }
  }
}
