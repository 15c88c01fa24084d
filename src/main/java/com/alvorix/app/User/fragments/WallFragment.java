/*
 * Pages the user's wall posts into a pull-to-refresh list and lets a post be deleted from it. A
 * refresh resets the page field to 1, and both refresh and load-more go through getReviews, which
 * asks UserManager for that page and gets its answer in onReviewsRetrieved. That callback replaces
 * the list when the request was for page 1, appends otherwise, and stores the page the server
 * reports for the next request. A delete tap goes to CompanyManager, and onReviewDeleted hides the
 * dialog, posts a REVIEW_DELETED event on the default EventBus and drops the row. Visibility
 * changes pause or resume the adapter.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.WallPostsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewDeleted;
import networking.interfaces.ReviewsRetrieved;
import networking.managers.CompanyManager;
import networking.managers.UserManager;
import networking.queries.ReviewsFilterRequest;

import org.greenrobot.eventbus.EventBus;

public class WallFragment extends BaseFragment implements ReviewDeleted, ReviewsRetrieved {


    /**
     * Assigned by ButterKnife in onCreateView, so it is null before the view exists and after
     * unbinding.
     */
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    WallPostsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wall, container, false);
        ButterKnife.bind(this, root);
        initializeViews();
        return root;
    }

    /**
     * Asks the list to run its load-more path after the base class marks loading, so the listener
     * below fetches through getReviews.
     */
    @Override
    public void load() {
        super.load();
        recyclerView.loadMore();
    }

    /**
     * Must run after ButterKnife.bind, because every step here uses recyclerView.
     */
    private void initializeViews() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next response clear the adapter instead of appending.
                // Load-more is switched back on because the last page may have turned it off.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                getReviews();
            }

            @Override
            public void onLoadMore() {
                getReviews();
            }
        });

        adapter = new WallPostsAdapter(getContext());
        // Row taps are accepted but do nothing; only deletion is handled.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        adapter.setPostActionListener(new WallPostsAdapter.PostActionListener() {
            @Override
            public void onDeletePressed(Review review) {
                // The dialog stays up until onReviewDeleted hides it, whether the call succeeds or
                // fails.
                getDialogHelper().showLoadingDialog(getContext(), "Deleting");
                new CompanyManager(getContext()).deleteReview(review.getId(), WallFragment.this);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until onCreateView has run, and the visibility hint can arrive
        // before that.
        if (adapter != null) {
            if (isVisibleToUser) {
                adapter.onResume();
            } else {
                adapter.onPause();
            }
        }
    }

    @Override
    public boolean onRefresh() {
        // Runs the list's refresh, which reaches the listener's onRefresh, so page goes back to 1
        // before fetching.
        recyclerView.refresh();
        return true;
    }

    /**
     * The page number sent by the next getReviews call. The value 1 means the next successful
     * response replaces the list.
     */
    int page = 1;

    private void getReviews() {
        // Re-registered on each fetch so a retry always restarts from page 1 through refresh.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.refresh();
            }
        });
        // Hides the empty state while the request runs. onReviewsRetrieved shows it again if the
        // list is still empty.
        showNoData(false);
        new UserManager(getContext()).getWallPosts(page, this);
    }


    @Override
    public void onReviewsRetrieved(ArrayList<Review> reviews, ReviewsFilterRequest request, int count, int page, int limit, boolean success, String message) {
        // Both list spinners are stopped on success and on failure, so neither stays stuck
        // whichever way the request ends.
        if (success && reviews != null) {
            getLoadManager().finishProgress(true);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            // With page 3 and limit 2 the check is true, so load-more is off until the next
            // refresh turns it back on.
            if (page > limit) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            // Reads the field, which is the page that was requested, not the page parameter.
            // Clearing first stops a refresh from stacking duplicates on the old rows.
            if (this.page == 1) {
                adapter.clear();
                adapter.play();
            }
            this.page = page;
            adapter.addAll(reviews);
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onReviewDeleted(int id, boolean success, String message) {
        if (!success) {
            getDialogHelper().hideLoadingDialogError(getContext(), "Delete Failed", message);
        } else {
            getDialogHelper().hideLoadingDialog();
            MessageEvent event = new MessageEvent(MessageEvent.REVIEW_DELETED);
            event.put("ID", id);
            EventBus.getDefault().post(event);
            for (Review r : adapter.getList()) {
                if (r.getId() == id) {
                    adapter.remove(r);
                    adapter.notifyDataSetChanged();
                    // Stops at the first review whose id matches, so at most one row is removed.
                    break;
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return "Home";
    }
}
