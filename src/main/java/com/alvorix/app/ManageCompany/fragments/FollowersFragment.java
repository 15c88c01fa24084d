/*
 * First page of the manage-followers screen: the company's current followers, searchable by name,
 * each with unfollow and block actions (rows from FollowersAdapter in NORMAL mode). Blocking or
 * removing a follower (events 11 and 13) drops the row; unblocking one on the other page (event
 * 12) puts the follower back. BlockedFollowersFragment is the same page for the blocked ones.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.adapters.FollowersAdapter;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;

import components.FollowerLayout;

import global.CustomViews.SearchBar;

import java.util.ArrayList;
import java.util.Iterator;

import networking.beans.Company;
import networking.beans.Follower;
import networking.beans.MessageEvent;
import networking.interfaces.FollowersRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the full follower list from the server in allFollowers and shows in the adapter only the
 * followers whose name matches the search text. Every change ends in filterData, which rebuilds
 * the adapter from allFollowers: a load, a search edit, a cancel or an EventBus event.
 * listsBlocked and loadFollowers are package-private and overridable, so a subclass can get the
 * blocked row layout, another request and reversed event handling without other changes. The
 * company comes from setCompany or, after recreation, from the saved state, and loadFollowers
 * reads its id.
 */
public class FollowersFragment extends BaseFragment implements FollowersRetrieved {

    RecyclerView recyclerView;
    SearchBar searchBar;

    Company company;
    FollowersAdapter adapter;
    /**
     * This is the unfiltered source; the adapter only ever holds a filtered copy, so changes are
     * made here first and then shown through filterData.
     */
    ArrayList<Follower> allFollowers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A company given by setCompany wins. The saved one is used only when the fragment was
        // recreated without it, and the cast expects the object written by onSaveInstanceState.
        if (company == null && savedInstanceState != null)
            company = (Company) savedInstanceState.getSerializable("COMPANY");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("COMPANY", company);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followers, container, false);
        // Binds the base views (loadManager, noData); this class has no binding of its own.
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchBar = view.findViewById(R.id.searchBar);
        initializeViews();
        // onCreateView can run again on the same instance when its view is rebuilt, and EventBus
        // refuses a second registration of one subscriber. The check prevents that, and
        // unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getFollowers();
        return view;
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by name");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        // listsBlocked picks the row type: NORMAL here, BLOCKED when a subclass returns true.
        adapter = new FollowersAdapter(getContext(), company, listsBlocked() ? FollowerLayout.Type.BLOCKED : FollowerLayout.Type.NORMAL);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered adapter list, not allFollowers, so the tapped
                // row's own follower is opened.
                Follower follower = adapter.getItem(position);
                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", follower.getUser());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // Typing and clearing both re-filter the list in memory; neither sends a new request.
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filterData();
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                filterData();
            }
        });
    }

    private void getFollowers() {
        // Retry reruns the whole sequence, so the empty state and progress are reset before the
        // request again.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFollowers();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        // Going through the overridable loadFollowers lets a subclass fetch another list; the
        // answer arrives in onFollowersRetrieved.
        loadFollowers();
    }

    /** Whether this page lists the followers the company blocked (BlockedFollowersFragment). */
    boolean listsBlocked() {
        return false;
    }

    void loadFollowers() {
        new CompanyManager(getContext()).getFollowers(company.getId(), this);
    }

    @Override
    public void onFollowersRetrieved(ArrayList<Follower> followers, boolean success, String message) {
        if (success && followers != null) {
            getLoadManager().finishProgress(true);
            // The received list replaces allFollowers by reference. filterData reapplies the text
            // already in the search bar, so a refresh keeps the current search, and a failed load
            // leaves the previous allFollowers in place.
            allFollowers = followers;
            filterData();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    private void filterData() {
        // Matching is a case-insensitive substring test on the trimmed query: "  ann " becomes
        // "ann" and keeps "Joanna". A follower with no user or name gets an empty name, which
        // passes only when the query is empty.
        String s = searchBar.getText().trim().toLowerCase();
        adapter.clear();
        for (Follower follower : allFollowers) {
            String name = follower.getUser() != null && follower.getUser().getName() != null ? follower.getUser().getName() : "";
            if (s.isEmpty() || name.toLowerCase().contains(s)) adapter.add(follower);
        }
        adapter.notifyDataSetChanged();
        showNoData(adapter.isEmpty());
    }

    @Override
    public boolean onRefresh() {
        getFollowers();
        return true;
    }

    public FollowersFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public String getTitle() {
        return "Followers";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events that arrive before the first view has built the adapter are dropped; the next
        // load fills allFollowers anyway.
        if (adapter == null) return;
        switch (event.getCode()) {
            case MessageEvent.FOLLOWER_BLOCKED:
            case MessageEvent.FOLLOWER_UNBLOCKED:
                // Blocked (11) or unblocked (12): the follower moves between the two pages
                Object item = event.get("ITEM");
                if (!(item instanceof Follower)) break;
                // This is true when the event moves the follower onto this page. Here listsBlocked
                // is false, so BLOCKED gives true == false, which is false, and the follower is
                // removed. UNBLOCKED gives false == false, which is true, and the follower is
                // added. A subclass returning true reverses both.
                if ((event.getCode() == MessageEvent.FOLLOWER_BLOCKED) == listsBlocked()) {
                    // contains, judged by Follower.equals, keeps a repeated event from adding the
                    // same follower twice.
                    if (!allFollowers.contains(item)) allFollowers.add((Follower) item);
                } else {
                    allFollowers.remove(item);
                }
                filterData();
                break;
            case MessageEvent.FOLLOWER_UNFOLLOWED:
                // Removed from the company's followers; the event carries the user id
                Object id = event.get("ID");
                // The blocked page ignores this event, and the id must be an Integer for the
                // comparison below.
                if (listsBlocked() || !(id instanceof Integer)) break;
                Iterator<Follower> iterator = allFollowers.iterator();
                while (iterator.hasNext()) {
                    Follower follower = iterator.next();
                    if (follower.getUser() != null && follower.getUser().getId() == (Integer) id) {
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        // Only the first follower with that user id is removed, and followers with
                        // no user are skipped.
                        iterator.remove();
                        break;
                    }
                }
                filterData();
                break;
        }
    }
}
