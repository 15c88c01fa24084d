/*
 * Opens HomeActivity by COMPANY_ID for companies created through the API and checks what the page
 * shows. A visitor gets the company data and the follow, mailing-list, donate and claim actions.
 * The owner gets edit buttons instead. An unknown id leaves an error in the load view. After
 * recreate, HomeFragment shows the name again. A page destroyed before its response arrives must
 * not stay registered with EventBus.
 */
package com.alvorix.app.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvorix.app.CApp;
import com.alvorix.app.Company.fragments.HomeFragment;
import com.alvorix.app.R;

import networking.beans.Company;
import networking.managers.APIManager;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeActivityTest extends CompanyTestCase {

    private static HomeActivity open(int companyId) {
        Intent intent = new Intent(CApp.getInstance(), HomeActivity.class).putExtra(HomeActivity.COMPANY_ID, companyId);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * A missing view counts as hidden, so an id absent from the current layout reads as not shown.
     */
    private static boolean shown(HomeActivity home, int id) {
        View v = home.findViewById(id);
        return v != null && v.isShown();
    }

    /** A visitor opens a company page by id: name, slug, proposition, representative, info. */
    @Test
    public void visitorSeesTheCompanyPage() {
        signIn("j1owner");
        Company company = createCompany("Jay One Bakery", "https://jayone.test");
        addProposition(company, "Fresh bread every morning");
        signIn("j1visitor");

        HomeActivity home = open(company.getId());
        // The screen is read once, after the proposition appears; the checks below use that one
        // snapshot.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Fresh bread every morning"));

        String screen = texts(home.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Jay One Bakery"));
        assertTrue(screen, screen.contains("@" + company.getSlug()));
        assertTrue(screen, screen.contains("About Jay One Bakery"));
        assertTrue(shown(home, R.id.follow) && shown(home, R.id.joinMailingList) && shown(home, R.id.donate));
        assertTrue(shown(home, R.id.claimPage));
        assertFalse(shown(home, R.id.editName));
        // The representatives section is waited for on its own, since it may show later than the
        // rest of the page.
        waitFor(() -> shown(home, R.id.representativesLayout));
    }

    /** The company's own representative gets the edit buttons instead of the visitor actions. */
    @Test
    public void representativeSeesEditButtonsInsteadOfActions() {
        signIn("j1rep");
        Company company = createCompany("Jay One Rep Shop", "https://jayonerep.test");

        HomeActivity home = open(company.getId());
        // Waiting for editName first makes the later visibility checks run on the page as the
        // representative sees it.
        waitFor(() -> shown(home, R.id.editName));

        assertTrue(shown(home, R.id.editPropositions));
        assertFalse(shown(home, R.id.follow) || shown(home, R.id.joinMailingList) || shown(home, R.id.donate));
        assertFalse(shown(home, R.id.claimPage));
    }

    /** An id the backend does not know leaves the page on the error message. */
    @Test
    public void unknownCompanyShowsTheBackendsError() {
        signIn("j1lost");

        // 987654 is an id no test creates here; the wait needs both a message view and "not found"
        // in the load view's texts.
        HomeActivity home = open(987654);
        waitFor(() -> home.getLoadManager().findViewById(R.id.message) != null
                && texts(home.getLoadManager()).contains("not found"));
    }

    /** A rotation rebuilds the page from the saved company: the profile page shows its name again. */
    @Test
    public void rotatedPageShowsTheCompanyAgain() {
        signIn("j1turner");
        Company company = createCompany("Jay One Turns", "https://jayoneturns.test");
        Intent intent = new Intent(CApp.getInstance(), HomeActivity.class).putExtra(HomeActivity.COMPANY_ID, company.getId());
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Recreation starts only after the first HomeFragment has a view.
        waitFor(() -> find(screen.get().getSupportFragmentManager(), HomeFragment.class) != null);

        HomeActivity home = screen.recreate().get();
        // name is HomeFragment's text field; contentEquals compares the String with its
        // CharSequence text.
        waitFor(() -> find(home.getSupportFragmentManager(), HomeFragment.class) != null
                && "Jay One Turns".contentEquals(find(home.getSupportFragmentManager(), HomeFragment.class).name.getText()));
    }

    /** Closed before its company arrives (no looper turn until then), the page is not left registered for events. */
    @Test
    public void pageClosedBeforeTheCompanyArrivesIsReleased() {
        signIn("j1leaver");
        Company company = createCompany("Jay One Leaves", "https://jayoneleaves.test");
        Intent intent = new Intent(CApp.getInstance(), HomeActivity.class).putExtra(HomeActivity.COMPANY_ID, company.getId());
        // The whole lifecycle runs to destroy without idling the main looper, so no response can
        // reach the page while it is alive.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).create().start().resume().pause().stop().destroy().get();

        // Waits until OkHttp's dispatcher has no running calls, then idles the looper so any
        // posted callback runs before the registration is checked.
        waitFor(() -> APIManager.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(home));
    }
}
