/*
 * Checks company mode of the signed-in home: the reviews kiosk opens only after a PIN step
 * (creating one when none is saved), and a representative sees just the shared menu rows.
 * Companies come from HomeScreenSteps.createCompany as the signed-in owner. openCompanyMenu,
 * openCompanyMode and loginAs come from the CompanyTestCase base.
 */
package com.alvorix.app.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvorix.app.CApp;
import com.alvorix.app.CollectCustomerData.CollectCustomerDataActivity;
import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.PinActivity;
import com.alvorix.app.R;
import com.venmo.android.pin.util.PinHelper;

import networking.beans.Company;

import okhttp3.MultipartBody;

import org.junit.Test;

/**
 * Company mode → Collect customers' reviews: the kiosk opens behind a PIN (one is created
 * first when none is saved); and the company menu shows only the rows the member may use.
 */
public class ManageUserActivityCompanyModeTest extends CompanyTestCase {

    @Test
    public void collectingReviewsAsksForANewPinFirstThenOpensTheKiosk() {
        signIn("ckOwner");
        Company company = createCompany("ckOwnerBrand");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_collect_customers_reviews);

        Intent pin = nextStarted(activity);
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        // The PIN mode is an int extra; the default 0 is returned when the extra is absent.
        assertEquals(PinActivity.PinMode.CREATE, pin.getIntExtra("PIN_MODE", 0));
        // Feeding RESULT_OK back as PinActivity's answer lets the home go on to start the kiosk.
        shadowOf(activity).receiveResult(pin, Activity.RESULT_OK, null);

        Intent kiosk = nextStarted(activity);
        assertEquals(CollectCustomerDataActivity.class.getName(), kiosk.getComponent().getClassName());
        // The kiosk receives the company as a serializable extra, matched to the created one by
        // id.
        assertEquals(company.getId(), ((Company) kiosk.getSerializableExtra("COMPANY")).getId());
    }

    @Test
    public void withASavedPinTheKioskOpensAtOnce() {
        signIn("cpOwner");
        Company company = createCompany("cpOwnerBrand");
        // With a PIN already saved, the next intent is the kiosk itself, with no PIN screen before
        // it.
        PinHelper.saveDefaultPin(CApp.getInstance(), "2468");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_collect_customers_reviews);

        Intent kiosk = nextStarted(activity);
        assertEquals(CollectCustomerDataActivity.class.getName(), kiosk.getComponent().getClassName());
        assertEquals(company.getId(), ((Company) kiosk.getSerializableExtra("COMPANY")).getId());
    }

    @Test
    public void aRepresentativeWithoutPermissionsSeesOnlyTheSharedRows() throws Exception {
        signIn("pmOwner");
        Company company = createCompany("pmOwnerBrand");
        // pmRep is signed in once to make its account, before the owner adds it as a
        // representative by email; the name and email follow the "Tester" and "@mail.test" pattern
        // seen in the home test's header checks.
        signIn("pmRep");
        loginAs("pmOwner");
        // Called as the owner; the empty part array sends no further parts.
        api().addRepresentative(company.getId(), MultipartBody.Part.createFormData("name", "pmRep Tester"),
                MultipartBody.Part.createFormData("email", "pmRep@mail.test"), MultipartBody.Part.createFormData("position", "Clerk"),
                new MultipartBody.Part[0]).execute();
        loginAs("pmRep");

        ManageUserActivity activity = openCompanyMode();
        // Rows kept for full members are gone for a representative without permissions.
        for (int row : new int[]{R.id.nav_company_profile, R.id.nav_company_conversations, R.id.nav_propositions,
                R.id.nav_manage_founders, R.id.nav_promote_requests})
            assertEquals(View.GONE, activity.findViewById(row).getVisibility());
        for (int row : new int[]{R.id.nav_reviews, R.id.nav_company_manage_followers, R.id.nav_mailing_list, R.id.nav_company_settings})
            assertEquals(View.VISIBLE, activity.findViewById(row).getVisibility());
        // The action bar shows "Reviews", the screen company mode opens for this member.
        assertEquals("Reviews", activity.getSupportActionBar().getTitle());
    }
}
