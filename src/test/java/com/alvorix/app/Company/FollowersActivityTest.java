/*
 * Has two users follow a company, then opens the page as the last one signed in. The test taps the
 * followers row of InfoFragment and builds the FollowersActivity that tap started. It checks that
 * both followers are listed and that typing "lily" in the search field narrows the list to one
 * row. Tapping that row must start UserProfileActivity with that user in the "USER" extra.
 */
package com.alvorix.app.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Company.fragments.InfoFragment;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;

import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;
import networking.beans.User;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FollowersActivityTest extends CompanyTestCase {

    /**
     * toggleFollow is sent as whoever is signed in. At each call site signIn runs first, as the
     * argument, so the follower follows for themselves.
     */
    private static void follow(Company company, User fan) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", company.getId());
        params.put("user_id", fan.getId());
        api().toggleFollow(params).execute();
    }

    /** The followers row of the info tab lists the followers; search narrows the list; a tap opens the profile. */
    @Test
    public void followersAreListedFilteredAndOpened() throws Exception {
        signIn("j4owner");
        Company company = createCompany("Jay Four Florist", "https://jayfour.test");
        follow(company, signIn("j4rose"));
        follow(company, signIn("j4lily"));
        HomeActivity home = openPage(company);
        InfoFragment info = find(home.getSupportFragmentManager(), InfoFragment.class);

        tap(info.getView().findViewById(R.id.followersLayout));
        Intent next = nextStarted(home);
        assertEquals(FollowersActivity.class.getName(), next.getComponent().getClassName());
        FollowersActivity followers = Robolectric.buildActivity(FollowersActivity.class, next).setup().get();
        RecyclerView list = followers.findViewById(R.id.recyclerView);
        // rows counts only children with click listeners, so header and footer views do not count
        // toward the two expected.
        waitFor(() -> rows(list).size() == 2);
        // The list's texts are the failure message, showing what was listed if a name is missing.
        assertTrue(texts(list), texts(list).contains("j4rose Tester"));

        EditText search = followers.findViewById(R.id.searchBar).findViewById(R.id.searchEditText);
        // The search must cut the list from two rows to the one for j4lily.
        search.setText("lily");
        waitFor(() -> rows(list).size() == 1);
        assertTrue(texts(list), texts(list).contains("j4lily Tester"));

        tap(rows(list).get(0));
        Intent profile = nextStarted(followers);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("j4lily", ((User) profile.getSerializableExtra("USER")).getUsername());
    }
}
