/*
 * Lists the users who follow a company, fetched through CompanyManager, and opens a user's profile
 * when a row is tapped. The company comes in through setCompany and is saved in the instance state
 * so it survives recreation. onCreateView binds the views, sets up the list, registers with
 * EventBus and starts a fetch. onFollowersRetrieved keeps the full result, and filterData copies
 * the matching part into the adapter. A COMPANY_UPDATED event for an equal company replaces the
 * stored company and fetches again.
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
import com.alvorix.app.Company.adapters.FollowersAdapter;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.Follower;
import networking.beans.MessageEvent;
import networking.interfaces.FollowersRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyFollowersFragment extends BaseFragment implements FollowersRetrieved{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FollowersAdapter adapter;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    Company company;
    /**
     * Holds the last full result, while the adapter holds only the filtered subset. It is created
     * empty in the constructor, so filterData works before any response arrives.
     */
    ArrayList<Follower> allFollowers;

    public CompanyFollowersFragment() {
        allFollowers = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no company was set by the caller, which covers the case where the
        // system recreates the fragment and the field starts out null.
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
        return "Followers";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_followers, container, false);
        ButterKnife.bind(this,v);
        initializeViews();
        // The isRegistered check prevents a second registration when the view is rebuilt while the
        // fragment lives on; EventBus rejects duplicate registration. The matching unregister is
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getFollowers();
        return v;
    }

    private void initializeViews(){
        // The bar is hidden, but its text listener is still attached below, and filterData still
        // reads its text on every result.
        searchBar.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new FollowersAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's filtered list, not allFollowers, so a search can
                // shift which follower a row refers to.
                Follower follower = adapter.getItem(position);
                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", follower.getUser());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    @Override
    public boolean onRefresh(){
        getFollowers();
        return true;
    }

    /**
     * Resets the retry action to point back here, hides the empty-state view and shows progress
     * before requesting. The result comes back through onFollowersRetrieved. company must be
     * non-null by this point.
     */
    private void getFollowers(){
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFollowers();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        // Passing this as the callback routes the response to onFollowersRetrieved.
        new CompanyManager(getContext()).getFollowers(company.getId(), this);
    }

    @Override
    public void onFollowersRetrieved(ArrayList<Follower> followers, boolean success, String errorMessage) {
        // On failure or a null list the adapter keeps its previous contents, and the load manager
        // shows the error message with the retry action.
        if(success && followers != null){
            getLoadManager().finishProgress(true);
            // clear empties the list object the field pointed to before it is replaced by the new
            // result on the next line.
            allFollowers.clear();
            allFollowers = followers;
            filterData();
        }else{
            getLoadManager().finishProgress(false, errorMessage);
        }
    }


    /**
     * Rebuilds the adapter from allFollowers using a trimmed, lower-cased substring match on the
     * user's name. For example, " Ann" becomes "ann" and matches "Joanna". An empty search shows
     * every follower.
     */
    private void filterData(){
        String searchText = searchBar.getText().trim().toLowerCase();
        adapter.clear();
        if(searchText.isEmpty()) adapter.addAll(allFollowers);
        else {
            for (Follower follower : allFollowers) {
                if (follower.getUser().getName().toLowerCase().contains(searchText))
                    adapter.add(follower);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state view follows the filtered count, so a search with no matches also shows
        // it.
        showNoData(adapter.isEmpty());
    }

    public CompanyFollowersFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only an equal, non-null company triggers a reload; updates for other companies are
        // ignored.
        if(event.getCode() == MessageEvent.COMPANY_UPDATED) {
            Company company = (Company) event.get("COMPANY");
            if(this.company != null && company != null && this.company.equals(company)){
                this.company = company;
                getFollowers();
            }
        }
    }
}
