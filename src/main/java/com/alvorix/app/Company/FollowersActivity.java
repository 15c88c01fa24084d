/*
 * Shows the followers of the company passed in the intent, fetched once over the network and then
 * filtered locally by the search bar text. onCreate binds views, reads the company, sets up the
 * list and starts the fetch. The result arrives in onFollowersRetrieved, which replaces the cached
 * full list and calls filterData to rebuild the adapter contents. Typing in the search bar re-runs
 * filterData, and the retry button re-runs getFollowers, so the cached list is the only source for
 * every filter pass. Tapping a row opens the profile of that follower's user.
 */
package com.alvorix.app.Company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Company.adapters.FollowersAdapter;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.Follower;
import networking.interfaces.FollowersRetrieved;
import networking.managers.CompanyManager;

public class FollowersActivity extends BaseActivity implements FollowersRetrieved {

    public static final String COMPANY = "COMPANY";

    Company company;

    FollowersAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    /**
     * Full, unfiltered result of the last successful fetch; the adapter holds only the subset that
     * matches the current search text.
     */
    ArrayList<Follower> allFollowers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);

        ButterKnife.bind(this);
        // Must be read before getFollowers, which dereferences company to get its id; a missing
        // extra would make that call fail.
        company = (Company) getIntent().getSerializableExtra(COMPANY);

        initializeViews();
        getFollowers();

    }

    private void initializeViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator( new DefaultItemAnimator());

        adapter = new FollowersAdapter(this);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's filtered contents, not allFollowers, so the
                // follower opened is the one shown in that row.
                Follower follower = adapter.getItem(position);

                Intent intent = new Intent(FollowersActivity.this, UserProfileActivity.class);
                intent.putExtra("USER", follower.getUser());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);

        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the whole fetch, which starts the progress display again.
                getFollowers();
            }
        });

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filterData();
            }
        });

    }

    private void getFollowers() {
        getLoadManager().startProgress();

        CompanyManager manager = new CompanyManager(this);
        manager.getFollowers(company.getId(), this);
    }

    @Override
    public void onFollowersRetrieved(ArrayList<Follower> result, boolean success, String msg) {
        // A null list reported as success is treated as a failure, so the message path runs
        // instead of showing an empty list.
        if(success && result != null) {
            getLoadManager().finishProgress(true);
            allFollowers.clear();
            // Replaces the reference with the received list; the clear above empties the old list
            // object before it is dropped.
            allFollowers = result;
            // Reapplies the current search text, so a refresh keeps the user's filter.
            filterData();

        } else {
            getLoadManager().finishProgress(false, msg);

        }
    }

    private void filterData() {

        // Matching ignores case and surrounding spaces: the text "  Ann " becomes "ann", which
        // matches a user named "Joanna".
        String keywords = searchBar.getText().trim().toLowerCase();

        // The adapter is cleared and refilled in full on every text change rather than updated
        // item by item.
        adapter.clear();
        if(keywords.isEmpty()) {
            adapter.addAll(allFollowers);

        } else {
            for (Follower follower : allFollowers) {
                if (follower.getUser().getName().toLowerCase().contains(keywords)) {
                    adapter.add(follower);
                }

            }
        }
        adapter.notifyDataSetChanged();

        // Shows the empty state both when there are no followers and when none match the search.
        showNoData(adapter.getItemCount() == 0);


    }
}
