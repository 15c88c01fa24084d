/*
 * Builds a company with one mailing-list subscriber through the API and checks two actions on that
 * subscriber's row. Tapping the row's swipe view opens the user's profile. Tapping its remove
 * button drops the row and empties the list at the server. The shared fan field is set during
 * setup so the first test can compare the user id carried by the profile intent.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.UserProfile.UserProfileActivity;

import networking.beans.Company;
import networking.beans.User;

import org.junit.Test;

/** Company mode → Mailing List: the subscribers, a tap opens one's profile, a swipe removes one. */
public class MailingListFragmentTest extends CompanyTestCase {

    /**
     * Subscriber made by the latest companyWithSubscriber call; JUnit builds a new instance for
     * each test, so it never carries over.
     */
    private User fan;

    /**
     * Signs in the owner to create the company, then the subscriber to join its list by slug, and
     * ends signed in as the owner so the company menu opens. The company name follows the owner,
     * e.g. "mlOwner" gives "mlOwnerBrand".
     */
    private Company companyWithSubscriber(String owner, String subscriber) throws Exception {
        signIn(owner);
        Company company = createCompany(owner + "Brand");
        fan = signIn(subscriber);
        api().joinMailingList(company.getSlug()).execute();
        loginAs(owner);
        return company;
    }

    @Test
    public void representativeSeesTheSubscribersAndOpensOne() throws Exception {
        companyWithSubscriber("mlOwner", "mlFan");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_mailing_list);
        assertEquals("Mailing List", activity.getSupportActionBar().getTitle());

        View row = rowWith(companyFragment(activity).getView(), "mlFan Tester");
        assertTrue(texts(row).contains("mlFan@mail.test"));
        // The tap targets the row's swipe child view.
        tap(row.findViewById(R.id.swipe));

        Intent next = nextStarted(activity);
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fan.getId(), next.getIntExtra("USER_ID", 0));
    }

    @Test
    public void removingASubscriberDropsTheRowAndTheServerEntry() throws Exception {
        Company company = companyWithSubscriber("rmOwner", "rmFan");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_mailing_list);
        View list = companyFragment(activity).getView();
        tap(rowWith(list, "rmFan Tester").findViewById(R.id.remove));

        // Waits for the row to disappear before reading the server, so the removal request has had
        // time to finish.
        waitFor(() -> !shows(list, "rmFan Tester"));
        assertTrue(api().getMailingList(company.getId()).execute().body().data.isEmpty());
    }
}
