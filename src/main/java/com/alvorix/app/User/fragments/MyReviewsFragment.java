/*
 * Shows the user's reviews, fetched through UserManager.getUserReviews, in a paged XRecyclerView
 * with search, sort order and a grid or list layout. onCreateView binds the views, sets up
 * listeners, registers for EventBus and calls loadMore. That triggers onLoadMore and getReviews,
 * which sends the current page and a clone of reviewsFilterRequest. onReviewsRetrieved drops any
 * response whose filter no longer equals the current one and otherwise replaces or extends
 * allReviews, the list backing whichever adapter is active. Search and sort changes rewrite the
 * filter and call refresh, which restarts at page 1. EventBus messages patch the loaded list when
 * a review is edited or deleted.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.MyReviewsAdapter;
import com.alvorix.app.User.adapters.ReviewsListAdapter;
import com.alvorix.app.WallActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import java.util.ArrayList;
import java.util.Collections;

import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewsRetrieved;
import networking.managers.UserManager;
import networking.queries.ReviewsFilterRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyReviewsFragment extends BaseFragment implements ReviewsRetrieved {

    /**
     * Both views are assigned by MyReviewsFragment_ViewBinding during ButterKnife.bind.
     */
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    DividerItemDecoration dividerItemDecoration;
    /**
     * Holds every review loaded so far and is handed to each adapter as it is created. Changes
     * here show on screen after notifyDataSetChanged on the active adapter.
     */
    ArrayList<Review> allReviews = new ArrayList<>();

    MyReviewsAdapter gridAdapter;
    ReviewsListAdapter listAdapter;

    /**
     * Always the adapter currently set on recyclerView, either gridAdapter or listAdapter;
     * data-change notifications go through it.
     */
    BaseRecyclerViewAdapter adapter;

    /**
     * These three settings hold menu item ids rather than strings. The popups use them to check
     * the current choice, and filterData maps them to request values.
     */
    int sortBy = R.id.date;
    int sortMode = R.id.desc;
    int viewMode = R.id.grid;
    /**
     * Page sent with the next request. Refresh resets it to 1, and each successful response
     * overwrites it with the page number that response reports.
     */
    int page = 1;

    /**
     * The live filter. Requests send a clone of it, and responses are compared against it to drop
     * stale results.
     */
    ReviewsFilterRequest reviewsFilterRequest = new ReviewsFilterRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_reviews, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        // Guards against a second registration when the view is recreated while this instance
        // survives, since registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Starts the first fetch through the loading listener's onLoadMore, with page still 1.
        recyclerView.loadMore();
        return view;
    }

    private void initializeViews(){
        searchBar.setSearchHint("Search by company");
        dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and re-enables load-more, which onReviewsRetrieved turns off
                // once the last page is passed.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                getReviews();
            }

            @Override
            public void onLoadMore() {
                // Sends whatever page the last response set; page is never incremented here.
                getReviews();
            }
        });
        // Called only after dividerItemDecoration exists, because the grid branch removes it and
        // the list branch adds it.
        updateViewMode();
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                // Every keystroke rebuilds the filter and refreshes from page 1.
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

    private void updateViewMode(){
        // Grid mode uses three columns and no dividers; list mode adds the divider and a vertical
        // LinearLayoutManager.
        if(viewMode == R.id.grid){
            recyclerView.removeItemDecoration(dividerItemDecoration);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);

            // A new adapter is built on each switch over the same allReviews, so loaded reviews
            // show again without a new request.
            gridAdapter = new MyReviewsAdapter(getContext());
            gridAdapter.setList(allReviews);
            gridAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), WallActivity.class);
                    intent.putExtra("REVIEWS", gridAdapter.getList());
                    intent.putExtra("POSITION", position);
                    getContext().startActivity(intent);
                }
            });
            adapter = gridAdapter;
        } else {
            recyclerView.addItemDecoration(dividerItemDecoration);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            listAdapter = new ReviewsListAdapter(getContext());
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

    @OnClick(R.id.sortBy)
    public void onSortByPressed(View view){
        PopupMenu menu = new PopupMenu(getActivity(), view);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The sort menu has two groups, sort key and view mode, and the group id decides
                // which setting the tapped item changes. Picking the current item returns early,
                // so nothing is refetched or rebuilt.
                switch (item.getGroupId()){
                    case R.id.sortBy:
                        if(sortBy == item.getItemId())
                            return true;
                        sortBy = item.getItemId();
                        filterData();
                        break;
                    case R.id.viewMode:
                        if(viewMode == item.getItemId())
                            return true;
                        viewMode = item.getItemId();
                        updateViewMode();
                        break;
                }
                return true;
            }
        });
        menu.getMenuInflater().inflate(R.menu.reviews_sortby, menu.getMenu());
        // The stored ids must exist in the inflated menu, otherwise findItem returns null; they
        // mark the current choices as checked.
        menu.getMenu().findItem(sortBy).setChecked(true);
        menu.getMenu().findItem(viewMode).setChecked(true);
        menu.show();
    }

    @OnClick(R.id.sortMode)
    public void onSortModePressed(View view){
        PopupMenu menu = new PopupMenu(getActivity(), view);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Reversing the loaded list flips the visible order at once. filterData then
                // refreshes with the new mode, and the first page that arrives replaces the list.
                if(item.getItemId() != sortMode) {
                    Collections.reverse(allReviews);
                    adapter.notifyDataSetChanged();
                }
                sortMode = item.getItemId();
                filterData();
                return true;
            }
        });
        menu.getMenuInflater().inflate(R.menu.sort_mode, menu.getMenu());
        menu.getMenu().findItem(sortMode).setChecked(true);
        menu.show();
    }

    private void filterData(){
        String sortBy = "date";
        // Maps the menu id to the request's sort key, for example R.id.likes to "likes". Any
        // unmatched id keeps the default "date".
        switch (this.sortBy){
            case R.id.likes:
                sortBy = "likes";
                break;
            case R.id.comments:
                sortBy = "comments";
                break;
            case R.id.date:
                sortBy = "date";
                break;
        }

        String sortMode = this.sortMode == R.id.asc ? "asc" : "desc";
        // Whitespace-only text counts as no search, so typing three spaces sends a null search
        // term.
        String search = searchBar.getText().trim().isEmpty() ? null : searchBar.getText().trim();

        reviewsFilterRequest.setSearch(search);
        reviewsFilterRequest.setSortBy(sortBy);
        reviewsFilterRequest.setSortMode(sortMode);
        // refresh runs onRefresh, which sets page to 1 and calls getReviews with the filter just
        // updated.
        recyclerView.refresh();
    }

    private void sortData(){

    }

    @Override
    public String getTitle() {
        return "My Reviews";
    }

    private void getReviews(){
        // The retry listener is set again on every request; retry refreshes from page 1 rather
        // than repeating the failed page.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.refresh();
            }
        });
        showNoData(false);
        // Passes clone() of the filter rather than the live object; the response returns a filter
        // that onReviewsRetrieved compares with the current one.
        new UserManager(getContext()).getUserReviews(page, reviewsFilterRequest.clone(), this);
    }

    @Override
    public void onReviewsRetrieved(ArrayList<Review> reviews, ReviewsFilterRequest reviewsFilterRequest, int totalReviews, int page, int pages, boolean success, String error) {
        // A response for an older search or sort no longer equals the current filter. It is
        // ignored entirely, including the progress and loading-complete calls.
        if(!reviewsFilterRequest.equals(this.reviewsFilterRequest)) return;
        // On failure or a null list, progress ends with the error and both loading indicators
        // stop, leaving allReviews unchanged.
        if(!success || reviews == null){
            getLoadManager().finishProgress(false, error);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        } else {
            getLoadManager().finishProgress(true);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            // Once the reported page exceeds pages, load-more stays off until the next refresh
            // turns it back on.
            if(page > pages) recyclerView.setLoadingMoreEnabled(false);
            // Reads this.page before it is overwritten. After a refresh it is 1, so the old list
            // is cleared and replaced by this page's reviews; otherwise they are appended.
            if(this.page == 1) allReviews.clear();
            this.page = page;
            allReviews.addAll(reviews);
            adapter.notifyDataSetChanged();
            showNoData(allReviews.isEmpty());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        switch (messageEvent.getCode()){
            // review edited
            case MessageEvent.REVIEW_UPDATED:
                // Replaces the first review that equals the edited one; the loop stops at that
                // match.
                Review review = (Review) messageEvent.get("ITEM");
                for(int i = 0; i <gridAdapter.getItemCount(); i++){
                    Review review1 = gridAdapter.getItem(i);
                    if(review1.equals(review)){
                        gridAdapter.getList().set(i, review);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                showNoData(allReviews.isEmpty());
                break;
            // review deleted
            case MessageEvent.REVIEW_DELETED:
                int reviewId = (Integer) messageEvent.get("ID");
                // Removes the first review with a matching id. The break right after remove keeps
                // the for-each from iterating over the modified list, which would throw
                // ConcurrentModificationException.
                for(Review r : allReviews){
                    if(r.getId() == reviewId){
                        allReviews.remove(r);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                showNoData(allReviews.isEmpty());
                break;
        }
    }
}
