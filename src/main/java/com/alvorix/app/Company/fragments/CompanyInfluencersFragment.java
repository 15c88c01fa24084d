/*
 * Lists a company's influencers fetched through CompanyManager, with a visible search bar that
 * narrows the list by user name. Tapping a row opens that user's profile. The company comes from
 * setCompany, or from the saved instance state after recreation. onCreateView binds the views,
 * sets up the list and starts a fetch. onInfluencersRetrieved stores the full result, and
 * filterData copies the matching entries into the adapter.
 */
package com.alvorix.app.Company.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.adapters.InfluencersAdapter;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.Influencer;
import networking.interfaces.InfluencersRetrieved;
import networking.managers.CompanyManager;

public class CompanyInfluencersFragment extends BaseFragment implements InfluencersRetrieved{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    InfluencersAdapter adapter;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    Company company;
    /**
     * Holds the full last result, while the adapter shows the filtered subset. It starts empty, so
     * filtering before the first response yields an empty list.
     */
    ArrayList<Influencer> allInfluencers;

    public CompanyInfluencersFragment() {
        allInfluencers = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the saved company only when the field is still null, so a company passed through
        // setCompany wins.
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
        return "Influencers";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_influencers, container, false);
        ButterKnife.bind(this,v);
        initializeViews();
        getInfluencers();
        return v;
    }

    private void initializeViews(){
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new InfluencersAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's filtered list, so it reflects the current search.
                Influencer influencer = adapter.getItem(position);
                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", influencer.getUser());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInfluencers();
            }
        });
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                // Each text change refilters the stored list locally; no new request is made.
                filterData();
            }
        });
    }

    @Override
    public boolean onRefresh(){
        getInfluencers();
        return true;
    }

    /**
     * Points retry back here, hides the empty-state view and shows progress, then requests with
     * this fragment as the callback. company must be non-null.
     */
    private void getInfluencers(){
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInfluencers();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        new CompanyManager(getContext()).getInfluencers(company.getId(), this);
    }

    @Override
    public void onInfluencersRetrieved(ArrayList<Influencer> influencers, boolean success, String errorMessage) {
        // On failure or a null list the adapter keeps what it showed, and the load manager
        // displays the error with retry.
        if(success && influencers != null){
            getLoadManager().finishProgress(true);
            // The field is pointed at the new list, and filterData then rebuilds the adapter from
            // it using the current search text.
            allInfluencers = influencers;
            filterData();
        }else{
            getLoadManager().finishProgress(false, errorMessage);
        }
    }

    /**
     * Uses a trimmed, lower-cased substring match on the user's name. For example, "BOB " becomes
     * "bob" and matches "Bobby". An empty search shows all influencers.
     */
    private void filterData(){
        String searchText = searchBar.getText().trim().toLowerCase();
        adapter.clear();
        if(searchText.isEmpty()) adapter.addAll(allInfluencers);
        else {
            for (Influencer influencer : allInfluencers) {
                if (influencer.getUser().getName().toLowerCase().contains(searchText))
                    adapter.add(influencer);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state view follows the filtered count, so a search with no hits also shows it.
        showNoData(adapter.isEmpty());
    }

    /**
     * Returns this so it can be chained when the fragment is created; it must be called before the
     * view fetches.
     */
    public CompanyInfluencersFragment setCompany(Company company) {
        this.company = company;
        return this;
    }
}
