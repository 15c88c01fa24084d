/*
 * Shows a user's reviews page by page, with a search bar that filters by company name and popup
 * menus that choose the sort key and direction. Every page received is appended to the all list,
 * which holds the loaded reviews in the current sort order; filterData copies the matching ones
 * from all into the adapter. Pull-to-refresh resets page to 1 so the next response clears both
 * lists before adding. Tapping a review opens its details, and REVIEW_UPDATED events patch the
 * edited review into both lists. setUser must be called before the view is created.
 */
package com.alvorix.app.UserProfile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.ReviewDetailsActivity;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.ReviewsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.beans.User;
import networking.interfaces.ReviewsRetrieved;
import networking.managers.UserManager;
import networking.queries.ReviewsFilterRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserReviewsFragment extends BaseFragment implements ReviewsRetrieved {
    @BindView(R.id.searchBar) SearchBar searchBar;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    User user;

    ReviewsAdapter adapter;
    /**
     * Holds every review loaded so far, in the current sort order; the adapter may show only the
     * subset that matches the search text.
     */
    ArrayList<Review> all = new ArrayList<>();

    /**
     * Both fields hold menu item ids; they start at date, descending, and the popups read them to
     * mark the checked item.
     */
    int sortBy = R.id.date;
    int order = R.id.desc;

    /**
     * Page number sent with the next request; 1 also tells onReviewsRetrieved to clear the lists
     * before adding.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reviews, container, false);
        ButterKnife.bind(this, v);

        initializeViews();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Starts the first fetch through the load-more path, which calls getReviews while page is
        // still 1.
        recyclerView.loadMore();

        return v;
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by business");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLoadingMoreEnabled(true);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getReviews();
            }

            @Override
            public void onLoadMore() {
                getReviews();
            }
        });

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));

        recyclerView.setLoadingMoreEnabled(true);

        // Refresh sets page back to 1 and turns load-more on again, because reaching the last page
        // may have turned it off.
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

        adapter = new ReviewsAdapter(getContext());

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Review review = UserReviewsFragment.this.adapter.getItem(position);

                Intent intent = new Intent(getContext(), ReviewDetailsActivity.class);
                intent.putExtra("REVIEW", review);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);

        // Both typing and the cancel button rerun filterData, which reads the bar's current text.
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String s) {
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
        // Trimmed and lowercased so that matching against the lowercased company name ignores
        // case.
        String q = searchBar.getText().trim().toLowerCase();

        ArrayList<Review> results = new ArrayList<>();
        if (all == null) {
            adapter.setList(results);
            adapter.notifyDataSetChanged();
            return;
        }

        // Results keep the order of all, so after sortData the filtered list is shown in the new
        // sort order.
        for (Review review: all) {
            if (review.getCompany().getName().toLowerCase().contains(q)) {
                results.add(review);
            }
        }

        adapter.setList(results);
        adapter.notifyDataSetChanged();
    }

    private void getReviews() {
        // Retry goes through recyclerView.refresh(), so it runs the refresh listener and starts
        // again from page 1.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.refresh();
            }
        });

        showNoData(false);

        // The page and the user id go to UserManager, and the answer comes back in
        // onReviewsRetrieved.
        new UserManager(getContext()).getUserReviews(page, user.getId(), this);
    }

    @Override
    public void onReviewsRetrieved(ArrayList<Review> reviews,
                                   ReviewsFilterRequest request,
                                   int total,
                                   int page,
                                   int totalPages,
                                   boolean success,
                                   String message) {
        if (success && reviews != null) {
            getLoadManager().finishProgress(true);

            // Both spinners are stopped because the same callback answers both refresh and
            // load-more requests.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();

            // Once the reported page passes totalPages, load-more is turned off; for example page
            // 4 with totalPages 3 stops further fetches until a refresh.
            if (page > totalPages) {
                recyclerView.setLoadingMoreEnabled(false);
            }

            // A first-page response replaces the earlier results instead of adding to them.
            if (this.page == 1) {
                adapter.clear();
                all.clear();
            }

            // The next request sends whatever page number this response reported.
            this.page = page;

            // keep the full list for searching and sorting
            all.addAll(reviews);

            adapter.addAll(reviews);
            adapter.notifyDataSetChanged();

            showNoData(adapter.isEmpty());

        } else {
            // On failure the message goes to the load manager and both spinners are stopped,
            // leaving the current list unchanged.
            getLoadManager().finishProgress(false, message);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @OnClick(R.id.sortBy)
    public void onSortByPressed(View v) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), v);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The chosen item id becomes the new sort key, and all is sorted again right away.
                sortBy = item.getItemId();
                sortData();
                return true;
            }
        });

        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.reviews_sortby, popupMenu.getMenu());
        // Marks the current key as checked; sortBy must be an id that exists in the reviews_sortby
        // menu, or findItem returns null.
        popupMenu.getMenu().findItem(sortBy).setChecked(true);

        popupMenu.show();
    }

    private void sortData() {
        // Each case sorts all on one number using Util.compareIntegers; an id not listed here
        // leaves the order as it was before the reversal step.
        switch (sortBy) {
            case R.id.likes:
                Collections.sort(all, new Comparator<Review>() {
                    @Override
                    public int compare(Review review1, Review review2) {
                        return Util.compareIntegers(review1.getLikesCount(),
                                review2.getLikesCount());
                    }
                });
                break;
            case R.id.comments:
                Collections.sort(all, new Comparator<Review>() {
                    @Override
                    public int compare(Review review1, Review review2) {
                        return Util.compareIntegers(review1.getCommentsCount(),
                                review2.getCommentsCount());
                    }
                });
                break;
            // Reviews are numbered as they are posted, so the id gives their date order.
            case R.id.date:
                Collections.sort(all, new Comparator<Review>() {
                    @Override
                    public int compare(Review review1, Review review2) {
                        return Util.compareIntegers(review1.getId(), review2.getId());
                    }
                });
                break;
        }

        // Descending is produced by reversing the sorted list: likes counts sorted to 2, 5, 9 are
        // shown as 9, 5, 2.
        if (order == R.id.desc) {
            Collections.reverse(all);
        }

        // Pushes the new order into the adapter, keeping the current search filter.
        filterData();
    }

    @OnClick(R.id.sortMode)
    public void onSortModePressed(View v) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), v);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The list is reversed only when the direction actually changes, so choosing
                // descending while already descending keeps the order as it is.
                if (item.getItemId() != order) {
                    Collections.reverse(all);
                }
                order = item.getItemId();
                filterData();
                return true;
            }
        });

        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.sort_mode, popupMenu.getMenu());
        popupMenu.getMenu().findItem(order).setChecked(true);

        popupMenu.show();
    }

    public UserReviewsFragment setUser(User user) {
        this.user = user;

        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.REVIEW_UPDATED:
                // The updated review is looked up with equals, first in the adapter list, where
                // the first match is replaced.
                Review review = (Review) event.get("ITEM");
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).equals(review)) {
                        adapter.getList().set(i, review);
                        break;
                    }
                }
                // all is patched as well, so later searches and sorts show the edited review
                // rather than the old one.
                int index = all.indexOf(review);
                if (index >= 0) {
                    all.set(index, review);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public String getTitle() {
        return "Reviews";
    }
}
