/*
 * Lists the users who viewed one review, supports pull-to-refresh, and opens a user's profile on
 * tap. setReview must run before the view is created. onCreateView then configures the
 * XRecyclerView and calls getViews, which asks CompanyManager for the views and gets them back in
 * onReviewViewsRetrieved. The first load and each refresh take the same getViews path.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.adapters.ReviewViewsAdapter;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import networking.beans.Review;
import networking.beans.ReviewView;
import networking.interfaces.ReviewViewsRetrieved;
import networking.managers.CompanyManager;

public class ReviewViewsFragment extends BaseFragment implements ReviewViewsRetrieved {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    Review review;
    ReviewViewsAdapter adapter;

    public ReviewViewsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_review_views, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        getViews();
        return view;
    }

    private void initializeViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Paging is switched off, so only the refresh gesture reloads the list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reruns the full load, startProgress included.
                getViews();
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter = new ReviewViewsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the viewer's profile, passing the user under the extra key "USER" to
                // UserProfileActivity.
                ReviewView reviewView = adapter.getItem(position);

                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", reviewView.getUser());
                getContext().startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void getViews() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViews();
            }
        });
        // Hides any earlier no-data state before a new load starts.
        showNoData(false);
        getLoadManager().startProgress();
        // With no review the request is skipped and progress is ended as not successful.
        if (review == null) {
            getLoadManager().finishProgress(false);
            return;
        }
        CompanyManager companyManager = new CompanyManager(getContext());
        companyManager.getReviewViews(review.getId(), this);
    }

    @Override
    public void onReviewViewsRetrieved(ArrayList<ReviewView> views, boolean success, String message) {
        // Stops the refresh indicator first, whatever the outcome, so a pull-to-refresh does not
        // stay spinning.
        recyclerView.refreshComplete();
        // A null list counts as failure; on success the adapter gets the new list through setList
        // and the no-data state follows whether it is empty.
        if (success && views != null) {
            getLoadManager().finishProgress(true);

            adapter.setList(views);
            adapter.notifyDataSetChanged();

            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * Returns this for chaining; it must be called before the view is created.
     */
    public ReviewViewsFragment setReview(Review review) {
        this.review = review;
        return this;
    }
}
