/*
 * Lists the user's followers with a name search. Each row can toggle following or remove the
 * follower, and tapping a row opens that person's profile. allFollowers is the master list, and
 * filterData rebuilds the adapter from it using the search bar's text. UserManager sends results
 * to the callbacks this class implements. Each callback hides the loading dialog shown before its
 * request, changes the master list on success and filters again. FOLLOWER_UPDATED events replace
 * matching entries in the list.
 */
package com.alvorix.app.User.fragments;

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
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.FollowersAdapter;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;
import global.Helpers.MyToasty;

import java.util.ArrayList;

import networking.beans.Follower;
import networking.beans.MessageEvent;
import networking.interfaces.FollowToggled;
import networking.interfaces.FollowerRemoved;
import networking.interfaces.FollowersRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowersFragment extends BaseFragment implements FollowersRetrieved, FollowToggled, FollowerRemoved
{

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    FollowersAdapter adapter;

    /**
     * Holds every fetched follower. The adapter only shows the entries that match the search.
     */
    ArrayList<Follower> allFollowers = new ArrayList<>();

    public FollowersFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_followers, container, false);
        ButterKnife.bind(this, view);

        initializeViews();

        //Register for EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        //Get Followers
        getFollowers();

        return view;
    }

    private void initializeViews()
    {
        searchBar.setSearchHint("Search by name");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                getFollowers();
            }

            @Override
            public void onLoadMore()
            {

            }
        });

        adapter = new FollowersAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Follower follower = adapter.getItem(position);

                //goto profile
                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", follower.getUser());
                startActivity(intent);
            }
        });

        adapter.setFollowerActionPressed(new FollowersAdapter.FollowerActionPressed()
        {
            @Override
            public void onToggleFollowPressed(Follower follower)
            {
                getDialogHelper().showLoadingDialog(getContext());

                UserManager userManager = new UserManager(getContext());

                // The request type follows the follower's current isFollowing flag. The flag only
                // changes when onFollowToggled reports success, so the row keeps its old state
                // until the server answers.
                if (follower.getUser().isFollowing())
                {
                    //Send unfollow request
                    userManager.unfollowUser(follower.getUser().getId(), FollowersFragment.this);
                }
                else
                {
                    // Send follow request
                    userManager.followUser(follower.getUser().getId(), FollowersFragment.this);
                }
            }

            @Override
            public void onRemovePressed(Follower follower)
            {
                getDialogHelper().showLoadingDialog(getContext());
                // Removal is keyed by the follower record's id, while following and unfollowing
                // use the follower's user id.
                new UserManager(getContext()).removeFollower(follower.getId(), FollowersFragment.this);
            }
        });
        recyclerView.setAdapter(adapter);

        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getFollowers();
            }
        });

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged()
        {
            @Override
            public void onSearchBarTextChanged(String text)
            {
                // filterData reads the search bar's text itself, so the text passed to this
                // listener is not used.
                filterData();
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked()
        {
            @Override
            public void onSearchBarCancelButtonClicked()
            {
                filterData();
            }
        });
    }

    private void getFollowers()
    {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getFollowers();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        new UserManager(getContext()).getFollowers(this);
    }

    @Override
    public void onFollowersRetrieved(ArrayList<Follower> followersArrayList, boolean success, String message)
    {
        recyclerView.refreshComplete();
        if (success && followersArrayList != null)
        {
            getLoadManager().finishProgress(true);
            // The old list is emptied before the field is pointed at the response list.
            allFollowers.clear();
            allFollowers = followersArrayList;
            filterData();
        }
        else
        {
            getLoadManager().finishProgress(false, message);
        }
    }

    private void filterData()
    {
        // The search text is trimmed and lowercased. For example "  Ann " becomes "ann" and
        // matches a user named "Joanna".
        String filterText = searchBar.getText().trim().toLowerCase();
        adapter.clear();

        if (filterText.isEmpty())
        {
            adapter.addAll(allFollowers);
        }
        else
        {
            for (Follower follower : allFollowers)
            {
                // When the search text is not empty, every follower must have a non-null user and
                // name.
                if (follower.getUser().getName().toLowerCase().contains(filterText))
                    adapter.add(follower);
            }
        }

        adapter.notifyDataSetChanged();
        // Checked after filtering, so a search with no matches also shows the no-data view.
        showNoData(adapter.isEmpty());
    }

    @Override
    public void onFollowToggled(int userId, int jobId, boolean isFollowing, boolean success, String message)
    {
        getDialogHelper().hideLoadingDialog();
        if (success)
        {
            // The first follower whose user id matches gets the following state the server
            // returned.
            for (Follower follower : allFollowers)
            {
                if (follower.getUser().getId() == userId)
                {
                    follower.getUser().setFollowing(isFollowing);
                    break;
                }
            }
            filterData();
            // Posts REFRESH_MY_FOLLOWINGS so other subscribers can reload their followings after a
            // successful toggle.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_MY_FOLLOWINGS));
        }
        else
        {
            // On failure only a toast is shown, and the list stays as it was.
            MyToasty.error(getContext(), message);
        }
    }

    @Override
    public void onFollowerRemoved(int followerId, boolean success, String message)
    {
        getDialogHelper().hideLoadingDialog();
        if (success)
        {
            for (Follower follower : allFollowers)
            {
                if (follower.getId() == followerId)
                {
                    // The loop breaks right after the removal, so the for-each iterator is never
                    // advanced over the changed list.
                    allFollowers.remove(follower);
                    break;
                }
            }
            filterData();
        }
        else
        {
            MyToasty.error(getContext(), message);
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregistering here matches the guarded registration in onCreateView, so the subscription
        // lasts across recreated views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitle()
    {
        return "My Followers";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent)
    {
        int code = messageEvent.getCode();

        if (code == MessageEvent.FOLLOWER_UPDATED)
        {
            // Matches by user id and replaces the first matching entry. An update for a follower
            // not in the list is dropped.
            Follower follower = (Follower) messageEvent.get("ITEM");

            for (int i = 0; i < allFollowers.size(); i++)
            {
                if (allFollowers.get(i).getUser().getId() == follower.getUser().getId())
                {
                    allFollowers.set(i, follower);
                    break;
                }
            }
            filterData();
        }
    }
}
