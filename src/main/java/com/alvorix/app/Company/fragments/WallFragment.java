/*
 * Lists a company's reviews as wall posts in a paging list that fetches one page on each refresh
 * or load-more through CompanyManager and appends the results as they arrive. The page field is
 * shared by the list's loading callbacks and the retrieval callback: a refresh resets it to 1, and
 * each successful response stores the page value it reports, which the next request then sends.
 * Deleting a post goes through the same manager and, on success, posts a REVIEW_DELETED event and
 * removes the item locally. setCompany must be called before the first fetch, because every
 * request reads the company's id.
 */
package com.alvorix.app.Company.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.WallPostsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewDeleted;
import networking.interfaces.ReviewsRetrieved;
import networking.managers.CompanyManager;
import networking.queries.ReviewsFilterRequest;

import org.greenrobot.eventbus.EventBus;

public class WallFragment extends BaseFragment implements ReviewDeleted, ReviewsRetrieved {
    @Override
    public String getTitle() {
        return "Home";
    }
    Company company;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    WallPostsAdapter adapter;
    /**
     * Page sent with the next request. A value of 1 marks a fresh load, so the next successful
     * response clears the list before adding to it.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wall, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        return view;
    }

    @Override
    public void load() {
        super.load();
        recyclerView.loadMore();
    }

    private void initializeViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 and turns load-more back on, because an
                // earlier response may have turned it off after passing the last page.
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
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        adapter.setPostActionListener(new WallPostsAdapter.PostActionListener() {
            @Override
            public void onDeletePressed(Review review) {
                // The loading dialog stays up until onReviewDeleted hides it, whether the delete
                // succeeds or fails.
                getDialogHelper().showLoadingDialog(getContext(), "Deleting");
                new CompanyManager(getContext()).deleteReview(review.getId(), WallFragment.this);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Forwards tab visibility to the adapter as onResume or onPause. Before onCreateView the
     * adapter is null, so the hint is only passed to the base class.
     */
    public void setUserVisibleHint(boolean visible){
        super.setUserVisibleHint(visible);
        if(adapter!=null){
            if(visible)
                adapter.onResume();
            else
                adapter.onPause();
        }
    }

    @Override
    public boolean onRefresh() {
        // Answers the base class's refresh request by refreshing the list, and returns true to
        // mark the request as handled.
        recyclerView.refresh();
        return true;
    }

    private void getReviews() {
        // The retry action on the load manager's error view restarts from the first page through a
        // list refresh. It does not repeat only the failed page.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.refresh();
            }
        });
        // Hides the no-data view while a fetch is running, so it can only reappear from the
        // response.
        showNoData(false);
        // A null filter is passed, so the call carries no review filter.
        ReviewsFilterRequest request = null;

        new CompanyManager(getContext()).getCompanyReviews(page, company.getId(), request, this);
    }
    @Override
    public void onReviewsRetrieved(ArrayList<Review> reviews, ReviewsFilterRequest request, int total, int page_, int lastPage, boolean success, String failureMessage) {
        // Both the refresh and the load-more indicators are stopped in either branch, because the
        // response does not say which of them started the fetch.
        if(success && reviews !=null){
            getLoadManager().finishProgress(true);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            // Once the reported page is past lastPage, load-more is turned off so that scrolling
            // to the end stops fetching. For example, page_ 4 with lastPage 3 disables it.
            if(page_ > lastPage)
                recyclerView.setLoadingMoreEnabled(false);
            // The test uses the page that was requested, so the response to a page-1 request
            // replaces the list instead of adding to it.
            if(page ==1){
                adapter.clear();
                adapter.play();
            }
            page = page_;
            adapter.addAll(reviews);
            adapter.notifyDataSetChanged();
            // The empty view appears only when the list is still empty after the new reviews are
            // added.
            showNoData(adapter.isEmpty());
        }else{
            // On failure the list is left unchanged and the message goes to the load manager's
            // error state.
            getLoadManager().finishProgress(false, failureMessage);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onReviewDeleted(int reviewId, boolean success, String message) {
        // On failure the list is kept, and the loading dialog becomes an error showing the
        // returned message.
        if(!success) {
            getDialogHelper().hideLoadingDialogError(getContext(), "Delete Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        // Other screens learn of the deletion through the event's ID entry, which is posted before
        // the local list changes.
        MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_DELETED);
        messageEvent.put("ID", reviewId);
        EventBus.getDefault().post(messageEvent);
        // Only the first review with a matching id is removed. The loop breaks right after the
        // removal, so it never keeps iterating over the list it has just changed.
        for(Review review: adapter.getList()){
            if(review.getId() == reviewId){
                adapter.remove(review);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction. It must run before any fetch.
     */
    public WallFragment setCompany(Company company) {
        this.company = company;
        return this;
    }
}
