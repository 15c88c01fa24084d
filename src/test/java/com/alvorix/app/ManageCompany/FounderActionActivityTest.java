/*
 * Exercises FounderActionActivity, the form a company owner uses to add, invite or edit a
 * representative, against the test backend. Each test signs in, creates a company and opens the
 * screen with open, passing a founder only when editing. It fills the name, e-mail and position
 * fields with fill and taps save or sendEmail. It then waits for the result dialog's text through
 * dialogText and checks the backend through the API: the associates list read by representative,
 * the permissions, or the server outbox.
 */
package com.alvorix.app.ManageCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alvorix.app.CApp;
import com.alvorix.app.Company.CompanyTestCase;
import com.alvorix.app.R;

import java.util.ArrayList;

import backend.BackendServer;
import networking.beans.Company;
import networking.beans.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FounderActionActivityTest extends CompanyTestCase {

    /**
     * Tests pass null to add a new representative and a user to edit one, and the FOUNDER extra is
     * set only in the second case.
     */
    private static FounderActionActivity open(Company company, User founder) {
        Intent intent = new Intent(CApp.getInstance(), FounderActionActivity.class).putExtra("COMPANY", company);
        if (founder != null) intent.putExtra("FOUNDER", founder);
        return Robolectric.buildActivity(FounderActionActivity.class, intent).setup().get();
    }

    private static void fill(FounderActionActivity screen, String name, String email, String position) {
        ((EditText) screen.findViewById(R.id.fullName)).setText(name);
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.position)).setText(position);
        // Idling the main looper lets work posted by setText run before the test taps a button
        // that reads these fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string, not null, while no dialog exists, so waitFor conditions can
        // call contains on it at once.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static User representative(Company company, String email) throws Exception {
        // Finds the person by e-mail among the company's associates and returns null when none
        // matches.
        for (User u : api().getAssociates(company.getId()).execute().body().data) if (email.equals(u.getEmail())) return u;
        return null;
    }

    /** The owner adds a representative with the chosen permissions; the backend lists them. */
    @Test
    public void ownerAddsARepresentativeWithPermissions() throws Exception {
        signIn("j18owner");
        Company company = createCompany("Jay Eighteen Works", "https://jayeighteen.test");
        FounderActionActivity screen = open(company, null);

        fill(screen, "Rita Rep", "rita@jayeighteen.test", "Sales lead");
        ((CompoundButton) screen.findViewById(R.id.editPropositions)).setChecked(true);
        tap(screen.findViewById(R.id.save));

        // The dialog appears after the server has answered, so waiting for its text also makes the
        // representative's stored data ready to read back.
        waitFor(() -> dialogText().contains("Representative Added"));
        User rita = representative(company, "rita@jayeighteen.test");
        assertEquals("Sales lead", rita.getPosition());
        // Only editPropositions was checked, so exactly one permission, managePropositions, is
        // expected.
        assertEquals(1, rita.getPermissions().size());
        assertEquals("managePropositions", rita.getPermissions().get(0));
    }

    /** A bad e-mail is refused on the field, for adding and for inviting alike. */
    @Test
    public void invalidEmailIsRefused() throws Exception {
        signIn("j18careless");
        Company company = createCompany("Jay Eighteen Typo", "https://jayeighteentypo.test");
        FounderActionActivity screen = open(company, null);

        fill(screen, "Tom Typo", "tom-at-nowhere", "Clerk");
        tap(screen.findViewById(R.id.save));
        assertEquals("Invalid", String.valueOf(((EditText) screen.findViewById(R.id.email)).getError()));
        ((EditText) screen.findViewById(R.id.email)).setError(null);
        // The error was cleared just before this tap, so the next check shows that sendEmail
        // validates the address on its own rather than leaving save's error in place.
        tap(screen.findViewById(R.id.sendEmail));
        assertEquals("Invalid", String.valueOf(((EditText) screen.findViewById(R.id.email)).getError()));
        // A count of one means only the owner is listed, so neither refused action reached the
        // backend.
        assertEquals(1, api().getAssociates(company.getId()).execute().body().data.size());
    }

    /** "Send invitation" e-mails the person a link to the company. */
    @Test
    public void invitationIsEmailed() {
        signIn("j18inviter");
        Company company = createCompany("Jay Eighteen Invites", "https://jayeighteeninv.test");
        FounderActionActivity screen = open(company, null);

        fill(screen, "Ivy Invitee", "ivy@jayeighteeninv.test", "Advisor");
        tap(screen.findViewById(R.id.sendEmail));

        waitFor(() -> dialogText().contains("Representative will receive invitation"));
        BackendServer.OutboxMessage mail = null;
        // Keeps the last outbox message addressed to the invitee; the checks need its subject to
        // name the company and its link to end in the company's slug.
        for (BackendServer.OutboxMessage m : server.getOutbox()) if (m.to.equals("ivy@jayeighteeninv.test")) mail = m;
        assertTrue(mail.subject, mail.subject.contains("Jay Eighteen Invites"));
        assertTrue(mail.link, mail.link.endsWith(company.getSlug()));
    }

    /** Editing a representative shows their permissions and saves the changed set. */
    @Test
    public void ownerChangesARepresentativesPermissions() throws Exception {
        signIn("j19owner");
        Company company = createCompany("Jay Nineteen Farm", "https://jaynineteen.test");
        User rep = addRepresentative(company, "Pat Rep", "pat@jaynineteen.test", "managePropositions");
        FounderActionActivity screen = open(company, rep);
        // Opened with rep, whose one permission is managePropositions, the form starts with that
        // switch on.
        assertTrue(((CompoundButton) screen.findViewById(R.id.editPropositions)).isChecked());

        ((CompoundButton) screen.findViewById(R.id.editPropositions)).setChecked(false);
        ((CompoundButton) screen.findViewById(R.id.manageInfluencers)).setChecked(true);
        tap(screen.findViewById(R.id.save));

        waitFor(() -> dialogText().contains("Information updated"));
        // After unchecking editPropositions and checking manageInfluencers, the saved set is
        // expected to be replaced rather than merged, leaving manageInfluencers alone.
        ArrayList<String> now = representative(company, "pat@jaynineteen.test").getPermissions();
        assertEquals(1, now.size());
        assertEquals("manageInfluencers", now.get(0));
    }
}
