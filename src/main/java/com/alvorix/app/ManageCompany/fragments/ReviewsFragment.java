/*
 * Shows a company's reviews in a paged XRecyclerView, either as a three-column grid or as a
 * divided list, with a search bar and popup menus for sort field, sort order and view mode. Every
 * search or sort change is written into one shared ReviewsFilterRequest and then triggers a
 * refresh. The refresh resets paging and asks CompanyManager for reviews, and its callback appends
 * the results to allReviews, the single list that both adapters display. Review updates posted on
 * EventBus replace matching items. setCompany must be called before the view is created, because
 * every fetch reads the company's id.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.ManageCompany.adapters.ReviewsAdapter;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.ReviewsListAdapter;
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

public class ReviewsFragment extends BaseFragment implements ReviewsRetrieved {
    /**
     * This is the one backing list for whichever adapter is active: results for page 1 clear it,
     * and later pages append to it.
     */
    ArrayList<Review> allReviews = new ArrayList<>();

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.searchBar)
    SearchBar searchBar;

    ReviewsAdapter gridAdapter;
    ReviewsListAdapter listAdapter;
    BaseRecyclerViewAdapter adapter;
    /**
     * sortBy, sortMode and viewMode hold menu item ids, not strings. filterData maps them to the
     * request's text values, and the popups use them to mark the checked items.
     */
    int sortBy = R.id.date;
    int sortMode = R.id.desc;
    int viewMode = R.id.grid;
    /**
     * The page to request next. It is reset to 1 on refresh and then overwritten with the page
     * number that each successful response reports.
     */
    int page = 1;
    /**
     * Holds the live filter state. Fetches send a clone of it, and responses are compared against
     * it so stale ones can be dropped.
     */
    ReviewsFilterRequest reviewsFilterRequest = new ReviewsFilterRequest();

    DividerItemDecoration dividerItemDecoration;

    Company company;

    @Override
    public String getTitle() {
        return "Reviews";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company_reviews, container, false);
        ButterKnife.bind(this, rootView);

        initializeViews();

        // Registered here and unregistered in onDestroy, so onMessageEvent receives review updates
        // while the fragment exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Loads the first page of items
        recyclerView.loadMore();

        return rootView;
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by name");
        dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLoadingMoreEnabled(true);
        // Pull-to-refresh and load-more both go through getReviews. Only refresh resets page to 1
        // and re-enables load-more, which a response may have switched off after the last page.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                getReviews();
            }

            @Override
            public void onLoadMore() {
                getReviews();
            }
        });

        updateViewMode();

        // Typing or cancelling the search re-runs filterData, which refetches from page 1 with the
        // current search text.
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
     * Rebuilds the layout manager and adapter for the current viewMode, and any id other than grid
     * gets the list layout. The divider decoration belongs only between list rows, so grid mode
     * removes it and list mode adds it.
     */
    private void updateViewMode() {
        if (viewMode == R.id.grid) {
            recyclerView.removeItemDecoration(dividerItemDecoration);

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);

            gridAdapter = new ReviewsAdapter(getContext());
            gridAdapter.setList(allReviews);
            gridAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), WallActivity.class);
                    // Passes the whole displayed list and the tapped position so WallActivity can
                    // open on that review.
                    intent.putExtra("REVIEWS", gridAdapter.getList());
                    intent.putExtra("POSITION", position);
                    getContext().startActivity(intent);
                }
            });
            adapter = gridAdapter;
        } else {
            recyclerView.addItemDecoration(dividerItemDecoration);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);

            // setShowUserInfo(true) turns on user details in the list rows. Both adapters are
            // given the same allReviews list.
            listAdapter = new ReviewsListAdapter(getContext());
            listAdapter.setShowUserInfo(true);
            listAdapter.setList(allReviews);
            listAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), WallActivity.class);
                    intent.putExtra("REVIEWS", gridAdapter.getList());
                    intent.putExtra("POSITION", position);
                    getContext().startActivity(intent);
                }
            });
            adapter = listAdapter;
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies the menu state and search text into reviewsFilterRequest, then refreshes. Example:
     * sortBy R.id.likes, sortMode R.id.asc and search text '  acme ' give sortBy 'likes', sortMode
     * 'asc' and search 'acme'. Any unknown sortBy id falls through default to 'date'.
     */
    private void filterData() {
        String sortByS;
        switch (sortBy) {
            default:
            case R.id.date:
                sortByS = "date";
                break;
            case R.id.comments:
                sortByS = "comments";
                break;
            case R.id.likes:
                sortByS = "likes";
                break;
        }
        String sortModeS = sortMode == R.id.asc ? "asc" : "desc";
        // Blank or whitespace-only text becomes null, so no search term is sent.
        String searchText = searchBar.getText().trim().isEmpty() ? null : searchBar.getText().trim();

        reviewsFilterRequest.setSearch(searchText);
        reviewsFilterRequest.setSortBy(sortByS);
        reviewsFilterRequest.setSortMode(sortModeS);

        // refresh() fires onRefresh, which resets page to 1 before fetching.
        recyclerView.refresh();
    }

    /**
     * Installs a retry handler that refreshes from page 1 and hides the empty state. It then
     * requests the current page for the company's id, passing a clone of the filter rather than
     * the live field. The result arrives in onReviewsRetrieved, with this fragment as the
     * callback.
     */
    private void getReviews() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.refresh();
            }
        });
        showNoData(false);
        new CompanyManager(getContext()).getCompanyReviews(page, company.getId(), reviewsFilterRequest.clone(), this);
    }

    @Override
    public void onReviewsRetrieved(final ArrayList<Review> reviews, ReviewsFilterRequest filterRequest, final int itemCount, final int currentPage, final int totalPages, boolean success, String error) {
        // The response carries the request it was made with. If the search or sort has changed
        // since, that request no longer equals the live one and the response is ignored, so an
        // older reply cannot overwrite newer results.
        if (!filterRequest.equals(reviewsFilterRequest)) {
            return;
        }

        // Both the refresh and load-more spinners are stopped, because either gesture may have
        // started this fetch.
        if (success && reviews != null) {
            getLoadManager().finishProgress(true);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            // Load-more is switched off once the reported current page exceeds the total, for
            // example currentPage 4 with totalPages 3.
            if (currentPage > totalPages) {
                recyclerView.setLoadingMoreEnabled(false);
            }

            // This is checked before page is overwritten, so it tests the page that was requested:
            // a refresh replaces the list instead of appending to it.
            if (page == 1) {
                allReviews.clear();
            }

            page = currentPage;

            allReviews.addAll(reviews);
            adapter.notifyDataSetChanged();
            // The empty state depends on the whole accumulated list, not just this page.
            showNoData(allReviews.isEmpty());
        } else {
            // On failure allReviews stays as it was, and the load manager shows the error along
            // with its retry button.
            getLoadManager().finishProgress(false, error);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @OnClick(R.id.sortBy)
    public void onSortByPressed(View view) {
        // One popup holds two groups, sortBy and viewMode, and the tapped item's group decides
        // which setting changes. Choosing the item that is already active returns without
        // refetching or rebuilding.
        PopupMenu popup = new PopupMenu(getActivity(), view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getGroupId()) {
                    case R.id.sortBy:
                        if (sortBy == item.getItemId()) {
                            return true;
                        }
                        ReviewsFragment.this.sortBy = item.getItemId();
                        filterData();
                        break;
                    case R.id.viewMode:
                        if (viewMode == item.getItemId()) {
                            return true;
                        }
                        ReviewsFragment.this.viewMode = item.getItemId();
                        updateViewMode();
                        break;
                }
                return true;
            }
        });
        popup.getMenuInflater().inflate(R.menu.reviews_sortby, popup.getMenu());
        // Marks the items that match the current state. findItem must find these ids in the
        // inflated reviews_sortby menu for setChecked to be reached.
        popup.getMenu().findItem(sortBy).setChecked(true);
        popup.getMenu().findItem(viewMode).setChecked(true);
        popup.show();
    }

    /**
     * Re-sorts allReviews locally. Comments and likes sort ascending by count through
     * Util.compareIntegers, any other sortBy keeps the current order, and desc reverses a
     * locally sorted result. It then calls filterData, which refetches from page 1 and replaces
     * the list.
     */
    private void sortData() {
        switch (sortBy) {
            case R.id.comments:
                Collections.sort(allReviews, new Comparator<Review>() {
                    @Override
                    public int compare(Review o1, Review o2) {
                        return Util.compareIntegers(o1.getCommentsCount(), o2.getCommentsCount());
                    }
                });
                break;
            case R.id.likes:
                Collections.sort(allReviews, new Comparator<Review>() {
                    @Override
                    public int compare(Review o1, Review o2) {
                        return Util.compareIntegers(o1.getLikesCount(), o2.getLikesCount());
                    }
                });
                break;
        }
        if (sortMode == R.id.desc && (sortBy == R.id.comments || sortBy == R.id.likes)) {
            Collections.reverse(allReviews);
        }
        filterData();
    }

    @OnClick(R.id.sortMode)
    public void onSortModePressed(View view) {
        // Changing the order reverses the loaded list at once, so it already looks right before
        // the refetch started by filterData returns.
        PopupMenu popup = new PopupMenu(getActivity(), view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() != sortMode) {
                    Collections.reverse(allReviews);
                    adapter.notifyDataSetChanged();
                }
                sortMode = item.getItemId();
                filterData();
                return true;
            }
        });
        popup.getMenuInflater().inflate(R.menu.sort_mode, popup.getMenu());
        popup.getMenu().findItem(sortMode).setChecked(true);
        popup.show();
    }

    @OnClick(R.id.postReview)
    public void onPostReviewPressed(View view) {
        // Starts ContainerActivity with the fragment type that tells it to show company search.
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.SEARCH_COMPANIES);
        startActivity(intent);
    }


    /**
     * Returns this so calls can be chained. It must run before onCreateView, because fetching
     * reads company.getId().
     */
    public ReviewsFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can touch allReviews and the views directly. For code
     * 10, the review under 'ITEM' replaces the first entry equal to it. sortData then reapplies
     * the order and refetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case MessageEvent.REVIEW_UPDATED:
                Review review = (Review) messageEvent.get("ITEM");
                for (int i = 0; i < allReviews.size(); i++) {
                    if (allReviews.get(i).equals(review)) {
                        allReviews.set(i, review);
                        break;
                    }
                }
                sortData();
                break;
        }
    }
}
