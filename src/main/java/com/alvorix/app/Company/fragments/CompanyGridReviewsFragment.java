/*
 * Shows a company's reviews in a three-column grid with pull-to-refresh and paging. It fetches
 * pages through CompanyManager from XRecyclerView's loading listener. page is the number sent with
 * the next request: it starts at 1, is reset to 1 on refresh, and is overwritten with the page
 * value reported in onReviewsRetrieved. Tapping a cell opens WallActivity with the whole list and
 * the tapped index. EventBus events append newly added reviews for this company and replace
 * updated ones in place.
 */
package com.alvorix.app.Company.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.adapters.GridReviewsAdapter;
import com.alvorix.app.R;
import com.alvorix.app.WallActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewsRetrieved;
import networking.managers.CompanyManager;
import networking.queries.ReviewsFilterRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyGridReviewsFragment extends BaseFragment implements ReviewsRetrieved{

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    GridReviewsAdapter adapter;
    Company company;
    /**
     * Starts at 1 in the constructor, so the first load requests the first page.
     */
    int page;

    public CompanyGridReviewsFragment() {
        page = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the company only if setCompany did not supply one, as happens when the system
        // recreates the fragment.
        if (company == null && savedInstanceState != null)
            company = (Company) savedInstanceState.getSerializable("COMPANY");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("COMPANY", company);
    }

    @Override
    public String getTitle() {
        return "Reviews";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_grid_reviews, container, false);
        ButterKnife.bind(this, v);
        initializeViews();
        // The isRegistered check avoids a duplicate EventBus registration when the view is
        // rebuilt; unregistration happens in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The first fetch goes through the XRecyclerView's loading path rather than a direct
        // getReviews call, and it uses the initial page value of 1.
        recyclerView.loadMore();
        return v;
    }

    private void initializeViews(){
        GridLayoutManager llm = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and re-enables loading more, which may have
                // been switched off after the last page.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                getReviews();
            }

            @Override
            public void onLoadMore() {
                getReviews();
            }
        });

        adapter = new GridReviewsAdapter(getContext());
        adapter.setLogoType(0);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), WallActivity.class);
                // The whole adapter list and the tapped index are passed so WallActivity can open
                // at that review.
                intent.putExtra("REVIEWS", adapter.getList());
                intent.putExtra("POSITION", position);
                getContext().startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onRefresh(){
        // Delegates to the XRecyclerView instead of calling getReviews directly, so the grid's own
        // refresh handling runs.
        recyclerView.refresh();
        return true;
    }

    private void getReviews(){
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getReviews();
            }
        });
        showNoData(false);
        // Requests the current page with no filter (null), for the company's id; company must be
        // non-null here.
        new CompanyManager(getContext()).getCompanyReviews(page, company.getId(), null, this);
    }

    @Override
    public void onReviewsRetrieved(ArrayList<Review> reviews, ReviewsFilterRequest request, int totalReviews, int page, int totalPages, boolean success, String errorMessage) {
        if(success && reviews != null){
            getLoadManager().finishProgress(true);
            // Both indicators are completed on every response, because the same callback serves
            // refresh and load-more.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            // Stops further paging once the reported page exceeds totalPages; for example, page 4
            // with 3 total pages disables loading more.
            if(page > totalPages) recyclerView.setLoadingMoreEnabled(false);
            // this.page is checked before it is overwritten, so a first-page response replaces the
            // grid while later pages are appended.
            if(this.page == 1) adapter.clear();
            this.page = page;
            adapter.addAll(reviews);
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
        }else{
            getLoadManager().finishProgress(false, errorMessage);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    public CompanyGridReviewsFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        int code = event.getCode();
        if(code == MessageEvent.REVIEW_ADDED){
            Review review = (Review) event.get("ITEM");
            // Reviews that belong to another company are dropped; company must be set for this
            // comparison.
            if(company.getId() != review.getCompany().getId()) return;
            adapter.add(review);
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
        }else if(code == MessageEvent.REVIEW_UPDATED){
            Review review = (Review) event.get("ITEM");
            // Replaces the first review equal to the updated one at its current index. If none
            // matches, the list is unchanged but is still redrawn.
            for(int i = 0; i < adapter.getItemCount(); i++){
                Review r = adapter.getItem(i);
                if(r.equals(review)){
                    adapter.getList().set(i, review);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

}
