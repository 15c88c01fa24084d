/*
 * Builds three accounts in which the user follows one account and is followed by the other, then
 * works with the two lists inside Manage Followers. Blocking the follower must empty the server's
 * follower list. Tapping the followed account must start UserProfileActivity carrying that user.
 * Unfollowing must turn the follow status false on the server.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.UserProfile.UserProfileActivity;

import networking.beans.User;

import org.junit.Test;

public class ManageFollowersFragmentTest extends BackendTestCase {

    @Test
    public void followersCanBeRemovedAndFollowingsUnfollowed() throws Exception {
        User fan = signIn("mfFan");
        User idol = signIn("mfIdol");
        User me = signIn("mfMe");
        // The session is the last one signed in, so this is the user following the other account.
        assertTrue(api().followUser(idol.getId()).execute().isSuccessful());
        signIn("mfFan");
        assertTrue(api().followUser(me.getId()).execute().isSuccessful());
        signIn("mfMe");

        // Checks the precondition of exactly one follower before the screen opens.
        assertEquals(1, api().getMyFollowers().execute().body().data.size());
        ManageUserActivity home = home();
        ManageFollowersFragment manage = menu(home, R.id.nav_manage_followers, ManageFollowersFragment.class);

        FollowersFragment followers = find(manage.getChildFragmentManager(), FollowersFragment.class);
        RecyclerView followerList = followers.getView().findViewById(R.id.recyclerView);
        // The block button inside the follower's row removes that follower.
        click(row(followerList, "mfFan Tester"), R.id.block);
        waitFor(() -> !shows(followerList, "mfFan Tester"));
        assertTrue(api().getMyFollowers().execute().body().data.isEmpty());

        FollowingFragment following = find(manage.getChildFragmentManager(), FollowingFragment.class);
        RecyclerView followingList = following.getView().findViewById(R.id.recyclerView);
        // Robolectric only records the started intent, so the list is still on screen afterwards
        // for the unfollow step.
        row(followingList, "mfIdol Tester").performClick();
        Intent profile = nextStarted(home);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The USER extra must be the followed account, compared by id.
        assertEquals(idol.getId(), ((User) profile.getSerializableExtra("USER")).getId());

        click(row(followingList, "mfIdol Tester"), R.id.unfollow);
        waitFor(() -> !shows(followingList, "mfIdol Tester"));
        // The follow status read back for that account is false after unfollowing.
        assertFalse(api().getUserFollowStatus(idol.getId()).execute().body().data);
    }
}
