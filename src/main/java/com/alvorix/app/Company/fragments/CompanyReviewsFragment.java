/*
 * Shows a company's reviews in a three-column paged grid, with search by reviewer name and sorting
 * by likes or comments. Each fetch goes from the loading listener to getReviews, then to
 * CompanyManager, and the result comes back through onReviewsRetrieved, which adds the page to
 * allReviews and to the adapter. allReviews holds everything loaded. The adapter shows a filtered
 * copy of it, which filterData rebuilds after every sort or search change. setCompany must be
 * called before the view is created, because every fetch reads the company's id. EventBus messages
 * keep the list current when reviews are edited or added elsewhere, and each new total is posted
 * back out.
 */
package com.alvorix.app.Company.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.adapters.ReviewsAdapter;
import com.alvorix.app.R;
import com.alvorix.app.WallActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewsRetrieved;
import networking.managers.CompanyManager;
import networking.queries.ReviewsFilterRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyReviewsFragment extends BaseFragment implements ReviewsRetrieved {
	@BindView(R.id.searchBar)
	SearchBar searchBar;
	@BindView(R.id.recyclerView)
	XRecyclerView recyclerView;
	ReviewsAdapter adapter;
	/**
	 * Full, unfiltered set of loaded reviews, kept in the current sort order; filterData derives
	 * the visible list from it.
	 */
	ArrayList<Review> allReviews = new ArrayList<>();
	/**
	 * Both fields hold menu item ids, starting at date descending. Date is never sorted locally,
	 * so for date the list stays in load order, reversed only through the sort-mode menu.
	 */
	int sortBy = R.id.date;
	int sortMode = R.id.desc;
	int totalReviews = 0;
	Company company;
	/**
	 * Page number sent with each request; a refresh resets it to 1, and each successful response
	 * overwrites it with the page that response reports.
	 */
	int page = 1;

	@Override
	public String getTitle() {
		return "Reviews";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_reviews, container, false);
		ButterKnife.bind(this, view);
		initializeViews();
		// EventBus throws if a subscriber registers twice, and onCreateView can run again on the
		// same instance, while onDestroy unregisters only once.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		recyclerView.loadMore();
		return view;
	}

	private void initializeViews() {
		searchBar.setSearchHint("Search by name");
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLoadingMoreEnabled(true);
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Refresh starts again from page 1 and turns paging back on, since
				// onReviewsRetrieved switches it off after the last page.
				page = 1;
				recyclerView.setLoadingMoreEnabled(true);
				getReviews();
			}

			@Override
			public void onLoadMore() {
				getReviews();
			}
		});
		adapter = new ReviewsAdapter(getContext());
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getContext(), WallActivity.class);
				// Sends the adapter's filtered list, so POSITION indexes what the user sees, not
				// allReviews.
				intent.putExtra("REVIEWS", adapter.getList());
				intent.putExtra("POSITION", position);
				getContext().startActivity(intent);
			}
		});
		recyclerView.setAdapter(adapter);
		// Both editing and cancelling re-run the filter, so clearing the search brings back every
		// loaded review.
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

	/**
	 * Rebuilds the adapter list from allReviews, keeping the order, with reviews whose reviewer
	 * name contains the trimmed, lowercased search text. For example, " An " becomes "an" and
	 * keeps a reviewer named "Diana". Empty text keeps every review, since contains("") is true.
	 */
	private void filterData() {
		String text = searchBar.getText().trim().toLowerCase();
		ArrayList<Review> list = new ArrayList<>();
		if (allReviews == null) {
			adapter.setList(list);
			adapter.notifyDataSetChanged();
			return;
		}
		for (Review review : allReviews) {
			if (review.getUser().getName().toLowerCase().contains(text))
				list.add(review);
		}
		adapter.setList(list);
		adapter.notifyDataSetChanged();
	}

	private void getReviews() {
		// The retry action refreshes, so a retry after a failure starts over at page 1.
		getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recyclerView.refresh();
			}
		});
		showNoData(false);
		CompanyManager companyManager = new CompanyManager(getContext());
		// A null filter is passed; the result comes back to onReviewsRetrieved through this
		// listener.
		companyManager.getCompanyReviews(page, company.getId(), null, this);
	}

	@Override
	public void onReviewsRetrieved(ArrayList<Review> list, ReviewsFilterRequest filterRequest, int totalResults, int page, int total, boolean success, String message) {
		// On failure both loading indicators are stopped, so the list can request again, and the
		// reviews already loaded are kept.
		if (!success || list == null) {
			getLoadManager().finishProgress(false, message);
			recyclerView.refreshComplete();
			recyclerView.loadMoreComplete();
			return;
		}
		getLoadManager().finishProgress(true);
		recyclerView.refreshComplete();
		recyclerView.loadMoreComplete();
		// Paging stops once the reported page is past the reported total.
		if (page > total)
			recyclerView.setLoadingMoreEnabled(false);
		// Checks the requested page before it is overwritten: page 1 means a fresh load, so old
		// items are dropped first. For example, after a refresh, page is 1, both lists are
		// cleared, and then the new page fills them.
		if (this.page == 1) {
			adapter.clear();
			allReviews.clear();
		}
		this.page = page;
		allReviews.addAll(list);
		adapter.addAll(list);
		adapter.notifyDataSetChanged();
		// The no-data view depends on whether this one page came back empty.
		showNoData(list.isEmpty());
		// The total from the response replaces the local count and is then broadcast.
		totalReviews = totalResults;
		notifyReviewsCount();
	}

	@OnClick(R.id.sortBy)
	public void onSortByPressed(View view) {
		PopupMenu popupMenu = new PopupMenu(getActivity(), view);
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				sortBy = item.getItemId();
				sortData();
				return true;
			}
		});
		popupMenu.getMenuInflater().inflate(R.menu.reviews_sortby, popupMenu.getMenu());
		// Checks the current sort key so the menu shows the active choice.
		popupMenu.getMenu().findItem(sortBy).setChecked(true);
		popupMenu.show();
	}

	/**
	 * Likes and comments are sorted ascending through Util.compareIntegers, then reversed for
	 * descending; date leaves the list unchanged. For example, likes 5, 2, 9 in descending mode
	 * become 2, 5, 9 and then 9, 5, 2.
	 */
	private void sortData() {
		switch (sortBy) {
			case R.id.likes:
				Collections.sort(this.allReviews, new Comparator<Review>() {
					@Override
					public int compare(Review o1, Review o2) {
						return Util.compareIntegers(o1.getLikesCount(), o2.getLikesCount());
					}
				});
				break;
			case R.id.comments:
				Collections.sort(this.allReviews, new Comparator<Review>() {
					@Override
					public int compare(Review o1, Review o2) {
						return Util.compareIntegers(o1.getCommentsCount(), o2.getCommentsCount());
					}
				});
				break;
		}
		// Date is left out of the reverse because it was never sorted here; reversing it would
		// flip the load order on every key change.
		if (sortMode == R.id.desc && sortBy != R.id.date)
			Collections.reverse(this.allReviews);
		filterData();
	}

	@OnClick(R.id.sortMode)
	public void onSortModePressed(View view) {
		PopupMenu popupMenu = new PopupMenu(getActivity(), view);
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Changing the mode reverses allReviews in place instead of sorting again;
				// choosing the mode already active leaves the order alone.
				if (item.getItemId() != sortMode)
					Collections.reverse(allReviews);
				sortMode = item.getItemId();
				filterData();
				return true;
			}
		});
		popupMenu.getMenuInflater().inflate(R.menu.sort_mode, popupMenu.getMenu());
		popupMenu.getMenu().findItem(sortMode).setChecked(true);
		popupMenu.show();
	}

	/**
	 * Returns this so it can be chained when the fragment is created.
	 */
	public CompanyReviewsFragment setCompany(Company company) {
		this.company = company;
		return this;
	}

	private void notifyReviewsCount() {
		// Tells other subscribers the company's current review count.
		MessageEvent event = new MessageEvent(MessageEvent.COMPANY_REVIEWS_COUNT);
		event.put("ITEM", company);
		event.put("COUNT", totalReviews);
		EventBus.getDefault().post(event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreateView.
		EventBus.getDefault().unregister(this);
	}

	// Event handler: 10 = review updated, 17 = review added
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		switch (event.getCode()) {
			case MessageEvent.REVIEW_UPDATED:
				// The review is replaced separately in allReviews and in the adapter, because the
				// adapter may hold only a filtered subset. Matching uses equals, and only the
				// first match is replaced.
				Review review = (Review) event.get("ITEM");
				for (int i = 0; i < allReviews.size(); i++) {
					Review r = allReviews.get(i);
					if (r.equals(review)) {
						allReviews.set(i, review);
						break;
					}
				}
				for (int i = 0; i < adapter.getItemCount(); i++) {
					Review r = adapter.getItem(i);
					if (r.equals(review)) {
						adapter.getList().set(i, review);
						break;
					}
				}
				adapter.notifyDataSetChanged();
				break;
			case MessageEvent.REVIEW_ADDED:
				review = (Review) event.get("ITEM");
				// Reviews for other companies are ignored.
				if (company.getId() != review.getCompany().getId())
					return;
				allReviews.add(review);
				// Sorting and then filtering puts the new review in its sorted place and applies
				// any active search.
				sortData();
				// The count goes up locally instead of being fetched again.
				totalReviews++;
				notifyReviewsCount();
				showNoData(adapter.isEmpty());
				break;
		}
	}
}
