/*
 * Lists the email analytics for each contact of one campaign, with pull-to-refresh, a refresh
 * button and a search by name. Every load path (onCreate, pull, refresh button and retry) goes
 * through getEmailAnalytics, which asks UserManager for the campaign's analytics with this
 * activity as the callback. onEmailAnalyticsRetrieved stores the full list and then calls
 * filterData. filterData reads the search bar's current text, so a reload keeps the active search
 * applied.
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
import com.alvorix.app.MarketingCampaigns.adapters.EmailAnalyticsAdapter;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Campaign;
import networking.beans.EmailAnalytic;
import networking.interfaces.EmailAnalyticsRetrieved;
import networking.managers.UserManager;

public class EmailAnalyticsActivity extends BaseActivity implements EmailAnalyticsRetrieved {

	public static final String CAMPAIGN = "CAMPAIGN";

	Campaign campaign;

	@BindView(R.id.searchBar)
	SearchBar searchBar;
	@BindView(R.id.recyclerView)
	XRecyclerView recyclerView;
	@BindView(R.id.totalCount)
	TextView totalCount;

	EmailAnalyticsAdapter adapter;

	/**
	 * Null until the first successful load; filterData treats null as an empty result.
	 */
	ArrayList<EmailAnalytic> emailAnalytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_email_analytics);
		ButterKnife.bind(this);

		campaign = (Campaign) this.getIntent().getSerializableExtra(CAMPAIGN);

		initializeViews();

		getEmailAnalytics();
	}

	private void initializeViews() {
		searchBar.setSearchHint("Search by name");

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// Pulling down reloads the data. Loading more is disabled, which is why onLoadMore is left
		// empty.
		recyclerView.setPullRefreshEnabled(true);
		recyclerView.setLoadingMoreEnabled(false);
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				getEmailAnalytics();
			}

			@Override
			public void onLoadMore() {

			}
		});
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(dividerItemDecoration);

		adapter = new EmailAnalyticsAdapter(this);
		recyclerView.setAdapter(adapter);

		// Typing alone never filters. The list changes only when search or cancel is pressed, and
		// both re-run filterData with whatever text the bar then holds.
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

	private void filterData() {
		// The query comes from the bar's current text, not from the callback argument, so every
		// trigger reads the same source.
		String textFilter = searchBar.getText().trim().toLowerCase();

		ArrayList<EmailAnalytic> filteredList = new ArrayList<>();

		if (emailAnalytics == null) {
			adapter.setList(filteredList);
			adapter.notifyDataSetChanged();
			return;
		}

		for (EmailAnalytic emailAnalytic : emailAnalytics) {
			// Entries without a contact are left out even for an empty query, so the shown list
			// can be shorter than the total count.
			if (emailAnalytic.getContact() != null && emailAnalytic.getContact().getName().toLowerCase().contains(textFilter))
				filteredList.add(emailAnalytic);
		}

		adapter.setList(filteredList);
		adapter.notifyDataSetChanged();
		showNoData(adapter.isEmpty());
	}

	private void getEmailAnalytics() {
		getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getEmailAnalytics();
			}
		});
		getLoadManager().startProgress();

		UserManager manager = new UserManager(this);
		// Requires campaign to be set from the intent, because its id selects the analytics that
		// are fetched.
		manager.getEmailAnalytics(campaign.getId(), this);
	}

	@Override
	public void onEmailAnalyticsRetrieved(ArrayList<EmailAnalytic> emailAnalytics, boolean success, String errorMessage) {
		recyclerView.refreshComplete();
		if (success && emailAnalytics != null) {
			getLoadManager().finishProgress(true);

			// The full result is kept so that later searches filter from it rather than from the
			// last filtered list.
			this.emailAnalytics = emailAnalytics;

			filterData();

			// The empty state follows the filtered adapter, while the count shows the unfiltered
			// size. For example, 40 results with a search matching 3 show 3 rows and "40".
			showNoData(adapter.isEmpty());
			totalCount.setText(String.valueOf(emailAnalytics.size()));
		} else {
			// On failure the previous list and count stay on screen, and the load manager shows
			// the error.
			getLoadManager().finishProgress(false, errorMessage);
		}
	}

	@OnClick(R.id.refresh)
	public void onRefreshPressed(View view) {
		getEmailAnalytics();
	}
}
