/*
 * Has the owner hire an influencer through the API, which gives the company a promote request, and
 * checks that request's row in the company menu. Flipping the status toggle shows "Activated" at
 * once and must reach the server. Tapping the row's swipe view opens the influencer's assignments,
 * with the company and the request as extras. In the second test, the owner's representative entry
 * is updated through the API after the row loads, and a later toggle is expected to fall back to
 * "Deactivated" with the switch off.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.ManageCompany.InfluencerAssignmentsActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import java.util.Collections;

import networking.beans.Company;
import networking.beans.PromoteRequest;
import networking.beans.User;

import okhttp3.MultipartBody;

import org.junit.Test;

/** Company mode → promote requests: the influencers' requests, switched on, and opened. */
public class PromoteRequestsFragmentTest extends CompanyTestCase {

    @Test
    public void representativeActivatesARequestAndOpensTheInfluencer() throws Exception {
        signIn("prOwner");
        Company company = createCompany("prOwnerBrand");
        User influencer = signIn("prInf");
        loginAs("prOwner");
        // Sent after switching back to the owner, so the hire is made from the company's side.
        api().hireInfluencer(influencer.getId(), Collections.singletonMap("companyId", company.getId())).execute();

        ManageUserActivity activity = openCompanyMenu(R.id.nav_promote_requests);
        View row = rowWith(companyFragment(activity).getView(), "prInf Tester");
        TextView status = row.findViewById(R.id.status);
        // A new request starts deactivated.
        assertEquals("Deactivated", status.getText().toString());
        tap(row.findViewById(R.id.statusToggle));

        // Checked right after the tap, before any server reply is awaited, so the label must
        // change on the tap itself.
        assertEquals("Activated", status.getText().toString());
        // Then polls the server until the stored request reports its status on.
        waitFor(() -> request(company).isStatus());

        tap(row.findViewById(R.id.swipe));
        Intent next = nextStarted(activity);
        assertEquals(InfluencerAssignmentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(company.getId(), ((Company) next.getSerializableExtra("COMPANY")).getId());
        assertEquals(influencer.getId(), ((PromoteRequest) next.getSerializableExtra("INFLUENCER")).getUser().getId());
    }

    @Test
    public void aToggleTheServerRefusesShowsTheOldStatusAgain() throws Exception {
        User owner = signIn("prjOwner");
        Company company = createCompany("prjOwnerBrand");
        User influencer = signIn("prjInf");
        loginAs("prjOwner");
        api().hireInfluencer(influencer.getId(), Collections.singletonMap("companyId", company.getId())).execute();

        ManageUserActivity activity = openCompanyMenu(R.id.nav_promote_requests);
        View row = rowWith(companyFragment(activity).getView(), "prjInf Tester");
        // Updates the owner's representative entry with name, email, position and no further
        // parts, after the row has loaded and before the toggle is tapped.
        api().updateRepresentative(company.getId(), owner.getId(), MultipartBody.Part.createFormData("name", "prjOwner Tester"),
                MultipartBody.Part.createFormData("email", "prjOwner@mail.test"), MultipartBody.Part.createFormData("position", "Owner"),
                new MultipartBody.Part[0]).execute();
        tap(row.findViewById(R.id.statusToggle));

        TextView status = row.findViewById(R.id.status);
        waitFor(() -> "Deactivated".equals(status.getText().toString()));
        assertFalse(((CompoundButton) row.findViewById(R.id.statusToggle)).isChecked());
    }

    /**
     * Reads the first promote request at the server; each test company has exactly one. An
     * IOException is wrapped as an AssertionError, so a network failure fails the test and callers
     * need no throws clause.
     */
    private static PromoteRequest request(Company company) {
        try {
            return api().getPromoteRequests(company.getId()).execute().body().data.get(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
