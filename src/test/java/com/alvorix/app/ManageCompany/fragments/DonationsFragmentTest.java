/*
 * Creates two donations through the API, one whose payment token the test server marks paid and
 * one left unpaid. It then opens the company's Donations menu as the owner. Only the paid donor's
 * row may be shown, with its whole-dollar amount.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;

import org.junit.Test;

/** Company mode → Donations: paid donations are listed with donor and amount; unpaid ones are not. */
public class DonationsFragmentTest extends CompanyTestCase {

    /**
     * Donates as whoever is signed in at the moment of the call, so each fan signs in just before
     * donating.
     */
    private static void donate(Company company, int dollars, String token) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", company.getId());
        // The amount is sent as a string of cents: 25 dollars becomes "2500", which the row is
        // expected to show back as "$25".
        params.put("amount", String.valueOf(dollars * 100));
        params.put("paymentToken", token);
        params.put("saveCard", false);
        api().donate(params).execute();
    }

    @Test
    public void representativeSeesThePaidDonationsOnly() throws Exception {
        signIn("dnOwner");
        Company company = createCompany("dnOwnerBrand");
        signIn("dnFan");
        donate(company, 25, "tok_dnFan_paid");
        // Only this token is marked paid; the second donation's token never is, and that keeps its
        // donor off the list.
        server.markPaid("tok_dnFan_paid");
        signIn("dnLate");
        donate(company, 40, "tok_dnLate_unpaid");
        loginAs("dnOwner");

        ManageUserActivity activity = openCompanyMenu(R.id.nav_donations);
        assertEquals("Donations", activity.getSupportActionBar().getTitle());
        View list = companyFragment(activity).getView();
        View row = rowWith(list, "dnFan Tester");
        assertTrue(texts(row).contains("$25"));
        assertFalse(shows(list, "dnLate Tester"));
    }
}
