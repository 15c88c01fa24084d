/*
 * Hires two influencers for a company through the API and toggles only the first hire. Then, as a
 * fourth user, it opens the company page, switches to the influencers tab, and checks the list and
 * the profile screen a row opens.
 */
package com.alvorix.app.Company.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Company.CompanyTestCase;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;

import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;
import networking.beans.PromoteRequest;
import networking.beans.User;

import org.junit.Test;

public class CompanyInfluencersFragmentTest extends CompanyTestCase {

    /** The influencers tab lists the influencers the company accepted (not the pending ones); a tap opens the profile. */
    @Test
    public void acceptedInfluencersAreListed() throws Exception {
        User star = signIn("j5star");
        User pending = signIn("j5pending");
        signIn("j5owner");
        Company company = createCompany("Jay Five Salon", "https://jayfive.test");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", company.getId());
        // The first hire's request is kept so its id can be toggled; the second hire is left as
        // created, so exactly one row is expected.
        PromoteRequest hired = api().hireInfluencer(star.getId(), params).execute().body().data;
        api().togglePromoteRequest(hired.getId()).execute();
        api().hireInfluencer(pending.getId(), params).execute();
        // The page is viewed by a user other than the owner and the two influencers.
        signIn("j5visitor");
        HomeActivity home = openPage(company);
        HomeFragment page = find(home.getSupportFragmentManager(), HomeFragment.class);

        tap(page.getView().findViewById(R.id.influencersButton));
        CompanyInfluencersFragment tab = find(home.getSupportFragmentManager(), CompanyInfluencersFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() == 1);
        // The list's text is the failure message, so a miss shows what was actually listed.
        assertTrue(texts(list), texts(list).contains("j5star Tester"));

        tap(rows(list).get(0));
        Intent profile = nextStarted(home);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the whole User, whose id must match the toggled hire.
        assertEquals(star.getId(), ((User) profile.getSerializableExtra("USER")).getId());
    }
}
