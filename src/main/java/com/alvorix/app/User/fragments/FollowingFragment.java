/*
 * Shows the users the current user follows, narrowed by a search bar, and lets the user open a
 * profile or unfollow someone. onCreateView binds the views, wires the list, search and retry
 * listeners, registers on EventBus and starts a load. UserManager.getFollowing answers through
 * onFollowersRetrieved, which replaces allFollowers and redraws through filterData. allFollowers
 * holds the full list while the adapter holds only the rows that match the current query, so each
 * change to allFollowers is followed by filterData. Unfollowing answers through onFollowToggled,
 * which drops the user and posts FOLLOWER_UPDATED; a REFRESH_MY_FOLLOWINGS event reloads the list.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.FollowingAdapter;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;
import global.Helpers.MyToasty;

import java.util.ArrayList;

import networking.beans.Follower;
import networking.beans.MessageEvent;
import networking.interfaces.FollowToggled;
import networking.interfaces.FollowersRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * UserManager calls back into this instance for both the list request and the unfollow request.
 */
public class FollowingFragment extends BaseFragment implements FollowersRetrieved, FollowToggled {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Holds only the rows shown for the current query; filterData refills it from allFollowers.
     */
    FollowingAdapter adapter;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    /**
     * Full result of the last successful load, used as the source for every filter pass.
     */
    ArrayList<Follower> allFollowers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_following, container, false);
        // Binding must come before initializeViews, which uses recyclerView and searchBar.
        ButterKnife.bind(this, view);

        initializeViews();
        // EventBus throws if a subscriber registers twice, and the registration lasts until
        // onDestroy, so a recreated view must not register again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getFollowers();

        return view;
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by name");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // No paging: the whole list arrives at once, and pull-to-refresh reloads it through
        // onRefresh.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getFollowers();
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter = new FollowingAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Follower follower = adapter.getItem(i);

                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                // The followed user is passed to the profile screen under the key "USER".
                intent.putExtra("USER", follower.getUser());
                startActivity(intent);
            }
        });

        adapter.setUnFollowPressed(new FollowingAdapter.UnFollowPressed() {
            @Override
            public void onUnFollowPressed(Follower follower) {
                // The dialog stays up until onFollowToggled hides it, on success and on failure
                // alike.
                getDialogHelper().showLoadingDialog(getContext());
                new UserManager(getContext()).unfollowUser(follower.getUser().getId(), FollowingFragment.this);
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
            public void onSearchBarTextChanged(String searchText) {
                // The passed text is ignored; filterData reads the bar's current text itself, so
                // text changes and cancel share one path.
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
        // Reset on every load so that retry always reruns this method.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFollowers();
            }
        });

        // Hides the empty state while loading; filterData decides it again once data arrives.
        showNoData(false);
        getLoadManager().startProgress();
        new UserManager(getContext()).getFollowing(this);
    }

    @Override
    public void onFollowersRetrieved(ArrayList<Follower> data, boolean success, String message) {
        // Stops the pull-to-refresh spinner whatever the outcome.
        recyclerView.refreshComplete();

        // A success flag with null data is treated as a failure and shows the message.
        if(success && data != null) {
            getLoadManager().finishProgress(true);
            allFollowers.clear();
            allFollowers = data;
            filterData();
        }else {
            getLoadManager().finishProgress(false, message);
        }
    }

    private void filterData() {
        // Matching is a case-insensitive substring test; for example, " Ann " becomes "ann" and
        // matches the name "Joanna".
        String query = searchBar.getText().trim().toLowerCase();
        adapter.clear();

        if(query.isEmpty()) {
            adapter.addAll(allFollowers);
        }else {
            for(Follower follower: allFollowers) {
                String name = follower.getUser().getName().toLowerCase();

                if(name.contains(query))
                    adapter.add(follower);
            }
        }

        adapter.notifyDataSetChanged();
        // The empty state also shows when a query filters out every follower.
        showNoData(adapter.isEmpty());
    }

    @Override
    public void onFollowToggled(int userId, int followId, boolean follow, boolean success, String message) {
        getDialogHelper().hideLoadingDialog();

        if(!success) {
            MyToasty.error(getContext(), message);
        }else {
            Follower follower = null;
            for (Follower f : allFollowers) {
                // The matched entry is removed from allFollowers. The break is needed because
                // removing inside a for-each loop would throw ConcurrentModificationException on
                // the next step.
                if (f.getUser().getId() == userId) {
                    f.getUser().setFollowing(follow);
                    follower = f;
                    allFollowers.remove(f);
                    break;
                }
            }

            // Redraws so that the removed user leaves the visible list.
            filterData();
            MessageEvent event = new MessageEvent(MessageEvent.FOLLOWER_UPDATED);
            // The event carries the changed Follower, or null when userId was not in the list, so
            // other screens can update their copy.
            event.put("ITEM", follower);
            EventBus.getDefault().post(event);
        }
    }


    @Override
    public String getTitle() {
        return "Following";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because getFollowers touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getCode() == MessageEvent.REFRESH_MY_FOLLOWINGS) {
            getFollowers();
        }
    }
}
