/*
 * Sets up a company with one follower and works its Manage Followers screen. The fragment's
 * adapter holds a followers page at index 0 and a blocked page at index 1. Blocking from the
 * followers page must move the user to the blocked page and drop the company's follower count to
 * "0". Unblocking must bring them back and empty the blocked list at the server, and unfollowing
 * must clear both lists there. The checks wait on view text because the pages fill in after the
 * screen opens.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import java.util.Collections;
import java.util.List;

import networking.beans.Company;
import networking.beans.Follower;

import org.junit.Test;

/** Company mode → Manage Followers: followers and blocked pages, block / unblock / unfollow. */
public class ManageFollowersFragmentTest extends CompanyTestCase {

    /**
     * The fan follows the company with one toggleFollow call, then the owner is signed back in so
     * the company menu opens.
     */
    private Company companyFollowedBy(String owner, String fan) throws Exception {
        signIn(owner);
        Company company = createCompany(owner + "Brand");
        signIn(fan);
        api().toggleFollow(Collections.singletonMap("company_id", company.getId())).execute();
        loginAs(owner);
        return company;
    }

    /**
     * Reads a page's view out of the fragment's adapter by index, 0 for followers and 1 for
     * blocked as the tests use them. The cast fails if the menu opened some other fragment.
     */
    private static View page(ManageUserActivity activity, int index) {
        ManageFollowersFragment manage = (ManageFollowersFragment) companyFragment(activity);
        return manage.adapter.getItem(index).getView();
    }

    /**
     * Waits until the list has at least one row laid out and returns the first; each setup has a
     * single follower, so that row is the fan's.
     */
    private static View firstRow(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private List<Follower> blocked(Company company) throws Exception {
        return api().getBlockedFollower(company.getId()).execute().body().data;
    }

    @Test
    public void representativeBlocksAFollowerWhoMovesToTheBlockedPage() throws Exception {
        Company company = companyFollowedBy("mfOwner", "mfFan");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_company_manage_followers);
        assertEquals("Manage Followers", activity.getSupportActionBar().getTitle());

        View followers = page(activity, 0), blockedPage = page(activity, 1);
        View row = firstRow(followers);
        assertTrue(texts(row).contains("mfFan Tester"));
        // Waits for the blocked page to finish loading empty before blocking, so the fan's name
        // appearing there later comes from the block.
        waitFor(() -> texts(blockedPage).contains("Nothing to show"));
        tap(row.findViewById(R.id.block));

        waitFor(() -> texts(blockedPage).contains("mfFan Tester"));
        assertFalse(texts(followers).contains("mfFan Tester"));
        assertEquals(1, blocked(company).size());
        // The server returns the count as a string, so it is compared with "0".
        assertEquals("0", api().getCompany(company.getId()).execute().body().data.getFollowersCount());
    }

    @Test
    public void unblockingPutsTheFollowerBack() throws Exception {
        Company company = companyFollowedBy("ubOwner", "ubFan");
        // Blocks the only follower through the API before the screen opens, so the fan starts on
        // the blocked page.
        api().blockFollower(company.getId(), api().getFollowers(company.getId()).execute().body().data.get(0).getUser().getId()).execute();
        ManageUserActivity activity = openCompanyMenu(R.id.nav_company_manage_followers);

        View followers = page(activity, 0);
        View row = firstRow(page(activity, 1));
        // On the blocked page the row shows unblock and hides block.
        assertEquals(View.VISIBLE, row.findViewById(R.id.unblock).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.block).getVisibility());
        tap(row.findViewById(R.id.unblock));

        waitFor(() -> texts(followers).contains("ubFan Tester"));
        assertTrue(blocked(company).isEmpty());
    }

    @Test
    public void unfollowRemovesTheFollowerAtTheServer() throws Exception {
        Company company = companyFollowedBy("ufOwner", "ufFan");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_company_manage_followers);
        View followers = page(activity, 0);
        tap(firstRow(followers).findViewById(R.id.unfollow));

        waitFor(() -> !texts(followers).contains("ufFan Tester"));
        // Runs the main-thread tasks still queued after the row goes, so any request the unfollow
        // queued has been sent before the server is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(api().getFollowers(company.getId()).execute().body().data.isEmpty());
        assertTrue(blocked(company).isEmpty());
    }
}
