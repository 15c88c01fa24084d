/*
 * Tests brand creation through AddCompanyActivity and CompanyVerificationActivity. The create
 * helper types the four form fields, runs the main looper, taps Create and returns the intent
 * started next, or null if none. The first test reads the e-mailed code from the server outbox,
 * submits it and passes RESULT_OK back to AddCompanyActivity. It then confirms through the API
 * that exactly one company exists with the verified address. The other tests check that an address
 * outside the website's domain is refused on the field with nothing started, and that a taken name
 * ends in a claim offer opening HomeActivity for the existing company.
 */
package com.alvorix.app.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.alvorix.app.R;

import java.util.ArrayList;

import backend.BackendServer;
import networking.beans.Company;
import networking.beans.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AddCompanyActivityTest extends CompanyTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Yields "" while no dialog has been shown, so wait conditions built on it stay false instead
     * of failing on null.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Fills the required fields and presses Create; returns the verification screen it asks for. */
    private static Intent create(AddCompanyActivity add, String name, String website, String email) {
        type(add, R.id.brandName, name);
        type(add, R.id.website, website);
        type(add, R.id.email, email);
        type(add, R.id.jobTitle, "Founder");
        // Runs the tasks queued on the main looper by the typing before Create is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(add.findViewById(R.id.create));
        // getNextStartedActivity gives null when Create started nothing, which the invalid-address
        // test checks.
        return shadowOf(add).getNextStartedActivity();
    }

    private static void clickButton(Dialog dialog, String label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains the label, ignoring case. Only
        // shown Buttons among them are clicked, and the looper is idled afterwards so the click's
        // work runs before the caller goes on.
        for (android.view.View v : found) if (v instanceof Button && v.isShown()) v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The creator proves the address at the website's domain with the e-mailed code; the brand is then created once. */
    @Test
    public void creatorVerifiesTheEmailAndTheBrandIsCreated() throws Exception {
        User me = signIn("j16maker");
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class).setup().get();

        Intent verifyIntent = create(add, "Jay Sixteen Labs", "https://jaysixteen.test", "hello");
        assertEquals("@jaysixteen.test", ((EditText) add.findViewById(R.id.emailDomain)).getText().toString());
        assertEquals(CompanyVerificationActivity.class.getName(), verifyIntent.getComponent().getClassName());
        assertEquals("hello@jaysixteen.test", verifyIntent.getStringExtra(CompanyVerificationActivity.EMAIL));

        CompanyVerificationActivity verify = Robolectric.buildActivity(CompanyVerificationActivity.class, verifyIntent).setup().get();
        String[] code = new String[1];
        // Keeps the code of the last outbox message sent to this address. It also waits until the
        // verification screen's load view is hidden, so the code is entered after that screen
        // stops loading.
        waitFor(() -> {
            for (BackendServer.OutboxMessage m : server.getOutbox())
                if (m.to.equals("hello@jaysixteen.test")) code[0] = m.code;
            return code[0] != null && !verify.getLoadManager().isShown();
        });
        type(verify, R.id.verificationCode, code[0]);
        tap(verify.findViewById(R.id.verify));
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // The verification result is delivered to AddCompanyActivity by hand; the success dialog
        // and the company are checked only after this.
        shadowOf(add).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        waitFor(() -> dialogText().contains("Your brand has been created"));
        ArrayList<Company> mine = api().getUserCompanies(String.valueOf(me.getId())).execute().body().data;
        // Exactly one company for this user shows the brand was not created twice.
        assertEquals(1, mine.size());
        assertEquals("Jay Sixteen Labs", mine.get(0).getName());
        assertEquals("hello@jaysixteen.test", fetch(mine.get(0).getId()).getEmail());
    }

    /** An address outside the website's domain is refused before any code is sent. */
    @Test
    public void emailOutsideTheWebsiteDomainIsInvalid() {
        signIn("j16stranger");
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class).setup().get();

        // A full address on another domain than the website's: create must return null and the
        // e-mail field must carry "Invalid".
        Intent next = create(add, "Jay Sixteen Other", "https://jaysixteenother.test", "me@elsewhere.test");
        assertEquals(null, next);
        assertEquals("Invalid", String.valueOf(((EditText) add.findViewById(R.id.email)).getError()));
    }

    /** A name that already has a page is offered for claiming instead. */
    @Test
    public void existingCompanyIsOfferedForClaim() {
        signIn("j16first");
        Company taken = createCompany("Jay Sixteen Taken", "https://jaysixteentaken.test");
        signIn("j16second");
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class).setup().get();
        // The second user enters the same name and website as the company the first user already
        // owns.
        Intent verifyIntent = create(add, "Jay Sixteen Taken", "https://jaysixteentaken.test", "me");

        CompanyVerificationActivity verify = Robolectric.buildActivity(CompanyVerificationActivity.class, verifyIntent).setup().get();
        waitFor(() -> dialogText().contains("Claim"));
        // After Claim, the next started activity must be HomeActivity with the taken company's
        // COMPANY_ID and PENDING_CLAIM set to true.
        clickButton(ShadowDialog.getLatestDialog(), "Claim");

        Intent page = nextStarted(verify);
        assertEquals(HomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(taken.getId(), page.getIntExtra("COMPANY_ID", 0));
        assertTrue(page.getBooleanExtra("PENDING_CLAIM", false));
    }
}
