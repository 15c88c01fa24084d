/*
 * Searches companies page by page through CompanyManager, shows them in a three-column grid, and
 * opens a company's home screen when one is tapped. Typing, pressing search and pressing cancel
 * all trigger a refresh, which resets page to 1 and fetches again; scrolling to the end fetches
 * using the current page. Replies arrive in onCompanyResultsRetrieved, which drops any reply whose
 * search key no longer matches the bar text, so replies to earlier keystrokes cannot overwrite the
 * list. The request path and the callback share page, and its value decides whether a reply
 * replaces the list or extends it.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.CompaniesSearchAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Company;
import networking.interfaces.CompanyResultsRetrieved;
import networking.managers.CompanyManager;

public class SearchCompaniesFragment extends BaseFragment implements CompanyResultsRetrieved {

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    CompaniesSearchAdapter adapter;
    /**
     * The page sent with the next request. While it is 1, the next accepted reply clears the list
     * before adding.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_companies, container, false);
        ButterKnife.bind(this, view);

        initializeViews();
        // The first load goes through loadMore with page still 1, so it fetches the first page and
        // the callback clears the adapter before filling it.
        recyclerView.loadMore();

        return view;
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search businesses to review");

        adapter = new CompaniesSearchAdapter(getContext());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resetting page and turning paging back on lets a new search start from page 1,
                // even after an earlier search switched paging off.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                searchCompanies();
            }

            @Override
            public void onLoadMore() {
                searchCompanies();
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Company company = adapter.getItem(position);

                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("COMPANY_ID", company.getId());
                startActivity(intent);
            }
        });

        /*
         * Search bar listeners.
         * */
        searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked() {
            @Override
            public void onSearchBarSearchButtonClicked(String text) {
                recyclerView.refresh();
                dismissKeyboard();
            }
        });
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                recyclerView.refresh();
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                recyclerView.refresh();
            }
        });
    }

    private void searchCompanies() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recyclerView.refresh();
            }
        });
        showNoData(false);

        // The key is trimmed here, and the callback compares against the trimmed bar text, so
        // leading or trailing spaces alone never make a reply look stale.
        new CompanyManager(getContext()).searchCompanies(page, searchBar.getText().trim(), this);
    }

    @Override
    public void onCompanyResultsRetrieved(ArrayList<Company> companies, String searchKey, int total, int currPage, int maxPage, boolean success, String errorMessage) {

        // The comparison ignores case, so a reply for "abc" is still accepted while the bar reads
        // "ABC".
        if (!searchKey.equalsIgnoreCase(searchBar.getText().trim())) {
            return;
        }

        if (!success || companies == null) {
            getLoadManager().finishProgress(false, errorMessage);
            // Both the refresh and the load-more indicators are stopped, because the request may
            // have come from either.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            return;
        }
        getLoadManager().finishProgress(true);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        // Paging is switched off only when the reported currPage exceeds maxPage; when currPage
        // equals maxPage, paging stays on.
        if (currPage > maxPage) {
            recyclerView.setLoadingMoreEnabled(false);
        }

        // page is still 1 only for a refresh or the first load, so only those replies clear the
        // adapter before the new items are added.
        if (page == 1) {
            adapter.clear();
        }
        // From here on, page holds the currPage value from the reply, and the next load-more
        // request sends that value.
        page = currPage;

        adapter.addAll(companies);
        adapter.notifyDataSetChanged();

        showNoData(adapter.isEmpty());
    }

    @Override
    public String getTitle() {
        return "Search Businesses";
    }

}
