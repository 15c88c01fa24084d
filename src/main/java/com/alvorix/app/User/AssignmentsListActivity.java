/*
 * Lists the user's requested promotions and lets the user search them by company name. onCreate
 * sets up the list, the search bar and the event bus subscription, then fetches through
 * UserManager. The fetch callback stores the full result in allConversations and re-applies the
 * current search text, so the adapter holds a filtered copy of that list. Pull to refresh and a
 * REFRESH_CAMPAIGN_CONVERSATIONS event both re-run the fetch. Tapping a row opens
 * RequestedPromotionActivity with the request as an extra.
 */
package com.alvorix.app.User;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.PromoteRequestConversationsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.Util;

import java.util.ArrayList;

import networking.beans.MessageEvent;
import networking.beans.PromoteRequest;
import networking.interfaces.RequestedPromotionsRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentsListActivity extends BaseActivity implements RequestedPromotionsRetrieved {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    PromoteRequestConversationsAdapter adapter;

    @BindView(R.id.searchBar)
    SearchBar searchBar;
    /**
     * Holds the unfiltered result of the last successful fetch. filter builds the adapter's list
     * from it and does not modify it.
     */
    ArrayList<PromoteRequest> allConversations = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignments_ist);
        ButterKnife.bind(this);
        initializeViews();
        // Registered after initializeViews so that a fetch triggered by an event finds the views
        // and adapter ready; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        getRequestedPromotions();
    }


    private void initializeViews() {
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        int[] attrs = new int[]{
                android.R.attr.listDivider
        };

        // Reads the theme's list divider and wraps it with a left inset. The TypedArray is
        // recycled once the drawable has been taken.
        TypedArray a = obtainStyledAttributes(attrs);
        Drawable divider = a.getDrawable(0);
        // The 65 dp inset is converted to pixels for the current screen density.
        int insetLeft = Util.dipToPixels(this, 65);
        InsetDrawable insetDivider = new InsetDrawable(divider, insetLeft, 0, 0, 0);
        a.recycle();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(insetDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Loading more is turned off, so onLoadMore stays empty and only pull to refresh fetches.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getRequestedPromotions();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter = new PromoteRequestConversationsAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PromoteRequest promoteRequest = adapter.getItem(position);
                Intent newIntent = new Intent(AssignmentsListActivity.this, RequestedPromotionActivity.class);
                // The request travels as an intent extra, so PromoteRequest must be Serializable
                // or Parcelable.
                newIntent.putExtra("REQUESTED_PROMOTION", promoteRequest);
                startActivity(newIntent);
            }
        });
        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filter(text);
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                // Cancel resets to the empty query, which shows every conversation.
                filter("");
            }
        });
    }

    private void filter(String text) {
        // Matching is a case-insensitive substring test on the trimmed query; for example, " Sh "
        // matches a company named "Bookshop".
        String query = text.trim().toLowerCase();
        ArrayList<PromoteRequest> filtered = new ArrayList<>();
        if (allConversations == null) {
            adapter.setList(filtered);
            adapter.notifyDataSetChanged();
            return;
        }
        for (PromoteRequest promoteRequest : allConversations) {
            // Requests with no company or no company name appear only when the query is empty.
            if (query.isEmpty() || (promoteRequest.getCompany() != null && promoteRequest.getCompany().getName() != null &&
                    promoteRequest.getCompany().getName().toLowerCase().contains(query))) {
                filtered.add(promoteRequest);
            }
        }
        adapter.setList(filtered);
        adapter.notifyDataSetChanged();
    }

    private void getRequestedPromotions() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRequestedPromotions();
            }
        });
        getLoadManager().startProgress();
        new UserManager(this).getRequestedPromotions(this);

    }

    @Override
    public void onRequestedPromotionsRetrieved(ArrayList<PromoteRequest> allConversations, boolean success, String error) {
        // Stops the pull-to-refresh spinner on both success and failure.
        recyclerView.refreshComplete();
        if (success && allConversations != null) {
            getLoadManager().finishProgress(true);
            this.allConversations = allConversations;
            // Re-applies the current search so that a refresh keeps the user's filter.
            filter(this.searchBar.getText().trim());
            // adapter.isEmpty reflects the filtered list, so a search with no matches also shows
            // the empty state.
            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Other event codes are ignored.
        if (messageEvent.getCode() == MessageEvent.REFRESH_CAMPAIGN_CONVERSATIONS) {
            getRequestedPromotions();
        }
    }
}
