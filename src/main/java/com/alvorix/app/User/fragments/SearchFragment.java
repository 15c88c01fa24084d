/*
 * A search screen that shows recommended companies until the user searches, then shows mixed
 * company and user results in a three-column grid. onCreateView binds the views, wires the search
 * bar callbacks, registers on the EventBus and asks SearchManager for recommendations; replies
 * arrive through onCompaniesRetrieved and onSearchResultsRetrieved. Both lists share one
 * RecyclerView: the recommendations adapter stays attached until the first accepted search reply
 * swaps the search adapter back in. Tapping an item opens a company or user screen, and
 * COMPANY_UPDATED events replace a matching company in whichever lists exist, until onDestroy
 * unregisters.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.RecommendedBrandsAdapter;
import com.alvorix.app.User.adapters.SearchResultsAdapter;
import com.alvorix.app.UserProfile.UserProfileActivity;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.SearchResult;
import networking.beans.User;
import networking.interfaces.CompaniesRetrieved;
import networking.interfaces.SearchResultsRetrieved;
import networking.managers.SearchManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment implements SearchResultsRetrieved, CompaniesRetrieved {

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.startSearching)
    View startSearching;

    @BindView(R.id.result)
    TextView result;

    @BindView(R.id.recommendedBrands)
    TextView recommendedBrands;

    /**
     * Created once in initializeViews and never null afterwards; it is attached to recyclerView
     * except while recommendations are shown.
     */
    SearchResultsAdapter adapter;

    /**
     * Non-null only while the recommendations list is the attached adapter;
     * onSearchResultsRetrieved nulls it when it swaps the search adapter back in.
     */
    RecommendedBrandsAdapter recommendedBrandsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // Binding must come before initializeViews, which dereferences the bound views straight
        // away.
        ButterKnife.bind(this, rootView);
        initializeViews();
        // onCreateView can run again on the same instance while unregistering happens only in
        // onDestroy, and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Runs after initializeViews because onCompaniesRetrieved reads adapter to decide whether
        // search results are already showing.
        getRecommendedBrands();

        return rootView;
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search businesses & users");

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new SearchResultsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The company is checked first, so a result carrying both a company and a user
                // opens the company screen; a result with neither does nothing.
                final SearchResult searchResult = adapter.getItem(position);
                if (searchResult.getCompany() != null) {
                    Company company = searchResult.getCompany();
                    Intent intent = new Intent(getContext(), HomeActivity.class);
                    intent.putExtra("COMPANY_ID", company.getId());
                    startActivity(intent);
                } else if (searchResult.getUser() != null) {
                    User user = searchResult.getUser();
                    Intent intent = new Intent(getContext(), UserProfileActivity.class);
                    intent.putExtra("USER_ID", user.getId());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked() {
            @Override
            public void onSearchBarSearchButtonClicked(@NonNull String query) {
                // An empty query resets the screen to its prompt state and sends no request.
                if (query.isEmpty()) {
                    startSearching.setVisibility(View.VISIBLE);
                    result.setText("");
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }

                getSearchResults(query);
            }
        });

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(@NonNull String query) {
                // Each text change sends its own request, so replies can arrive for older text;
                // those are dropped in onSearchResultsRetrieved. Clearing the text also finishes
                // any progress left running by an earlier keystroke.
                if (query.isEmpty()) {
                    startSearching.setVisibility(View.VISIBLE);
                    getLoadManager().finishProgress(true);
                    result.setText("");
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }

                getSearchResults(query);
            }
        });

        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                startSearching.setVisibility(View.VISIBLE);
                result.setText("");
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getRecommendedBrands() {
        getLoadManager().startProgress();
        new SearchManager(getContext()).getRecommendedCompanies(this);
    }

    @Override
    public void onCompaniesRetrieved(ArrayList<Company> recommendedCompanies, boolean success, String errorCode) {
        getLoadManager().finishProgress(true);
        // Recommendations are not shown if the request failed, came back empty, or search results
        // already filled adapter; the last case stops a late reply from replacing them. The prompt
        // stays visible only when nothing else is listed.
        if (!success || recommendedCompanies == null || recommendedCompanies.isEmpty() || !adapter.isEmpty()) {
            recommendedBrands.setVisibility(View.GONE);
            if (adapter.isEmpty())
                startSearching.setVisibility(View.VISIBLE);
            else
                startSearching.setVisibility(View.GONE);
            return;
        }

        recommendedBrandsAdapter = new RecommendedBrandsAdapter(getContext());
        recommendedBrandsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Company company = recommendedBrandsAdapter.getItem(position);

                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("COMPANY_ID", company.getId());
                startActivity(intent);
            }
        });
        // The recommendations adapter replaces the search adapter on the shared RecyclerView;
        // onSearchResultsRetrieved swaps it back.
        recyclerView.setAdapter(recommendedBrandsAdapter);
        recommendedBrandsAdapter.setList(recommendedCompanies);
        recommendedBrandsAdapter.notifyDataSetChanged();
    }

    private void getSearchResults(final String query) {
        // The retry listener captures this query, so a retry repeats the same search rather than
        // reading the bar again.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSearchResults(query);
            }
        });
        getLoadManager().startProgress();
        new SearchManager(getContext()).getSearchResults(query, this);
    }

    @Override
    public void onSearchResultsRetrieved(String query, ArrayList<SearchResult> list, boolean success, String errorCode) {
        // Ignore results for a query that no longer matches the search bar
        if (!query.equals(searchBar.getText().trim()))
            return;

        // On failure or a null list the current adapter and list stay as they are, and the load
        // manager is given the outcome and error code.
        if (!success || list == null) {
            getLoadManager().finishProgress(success, errorCode);
            return;
        }

        getLoadManager().finishProgress(true);
        if (list.isEmpty())
            result.setText("No results found");
        else
            result.setText("");
        // Once a reply is accepted the recommendations header stays hidden; an empty list shows
        // both "No results found" and the prompt.
        recommendedBrands.setVisibility(View.GONE);
        if (list.isEmpty())
            startSearching.setVisibility(View.VISIBLE);
        else
            startSearching.setVisibility(View.GONE);
        // This swap can happen only once, because the field is nulled and nothing recreates the
        // recommendations adapter afterwards.
        if (recommendedBrandsAdapter != null) {
            recommendedBrandsAdapter = null;
            recyclerView.setAdapter(adapter);
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView pairs with the isRegistered guard
        // in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.COMPANY_UPDATED:
                Company company = (Company) event.get("COMPANY");
                // An event without a company payload is ignored.
                if (company == null) return;

                // In each list only the first entry equal to the incoming company is replaced, in
                // place, so its position stays the same.
                if (recommendedBrandsAdapter != null) {
                    for (int i = 0; i < recommendedBrandsAdapter.getItemCount(); i++) {
                        if (recommendedBrandsAdapter.getItem(i).equals(company)) {
                            recommendedBrandsAdapter.getList().set(i, company);
                            break;
                        }
                    }
                    recommendedBrandsAdapter.notifyDataSetChanged();
                }

                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // Search results that hold a user have no company and are skipped; a match is
                    // updated by setting the company on the existing SearchResult.
                    if (adapter.getItem(i).getCompany() != null && adapter.getItem(i).getCompany().equals(company)) {
                        adapter.getList().get(i).setCompany(company);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public String getTitle() {
        return "Search";
    }

}
