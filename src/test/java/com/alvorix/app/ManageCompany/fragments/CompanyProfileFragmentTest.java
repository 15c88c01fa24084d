/*
 * Tests the company profile editor that ContainerActivity shows for FragmentType.COMPANY_PROFILE
 * with the company as ITEM. edit opens it, and rename sets the brandName field, idles and taps
 * confirmDetails. Each test then reads the outcome from the latest dialog through dialogText, from
 * the field's error, or from the company fetched back from the backend. The cases are an owner's
 * rename, a blank name refused on the field, and a representative without the edit-profile
 * permission refused by the server.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvorix.app.CApp;
import com.alvorix.app.Company.CompanyTestCase;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;

import networking.beans.Company;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CompanyProfileFragmentTest extends CompanyTestCase {

    /** Opens the profile editor the way the company page's edit button does. */
    private static ContainerActivity edit(Company company) {
        Intent intent = new Intent(CApp.getInstance(), ContainerActivity.class)
                .putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.COMPANY_PROFILE)
                .putExtra("ITEM", company);
        // setup runs the full lifecycle, so the fragment's fields are filled from the company
        // before the test reads them.
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static void rename(ContainerActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.brandName)).setText(name);
        // Idling first lets work posted by setText settle before confirmDetails reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.confirmDetails));
    }

    /** The owner renames the company and changes its description; the backend keeps them. */
    @Test
    public void ownerRenamesTheCompany() {
        signIn("j15owner");
        Company company = createCompany("Jay Fifteen Tools", "https://jayfifteen.test");
        ContainerActivity screen = edit(company);
        assertEquals("Jay Fifteen Tools", ((EditText) screen.findViewById(R.id.brandName)).getText().toString());

        ((EditText) screen.findViewById(R.id.description)).setText("Hammers and nails");
        rename(screen, "Jay Fifteen Hardware");

        // The description was set before rename, so a single confirm sends both changes.
        waitFor(() -> dialogText().contains("Your brand has been updated"));
        Company saved = fetch(company.getId());
        assertEquals("Jay Fifteen Hardware", saved.getName());
        assertEquals("Hammers and nails", saved.getAbout());
    }

    /** An empty name is refused on the field and nothing is sent. */
    @Test
    public void emptyNameIsRequired() {
        signIn("j15blank");
        Company company = createCompany("Jay Fifteen Blank", "https://jayfifteenblank.test");
        ContainerActivity screen = edit(company);

        // Two spaces rather than an empty string: a name made only of whitespace is expected to
        // count as missing and be refused with Required.
        rename(screen, "  ");
        assertEquals("Required", String.valueOf(((EditText) screen.findViewById(R.id.brandName)).getError()));
        // The stored name is unchanged, showing the blank name never reached the backend.
        assertEquals("Jay Fifteen Blank", fetch(company.getId()).getName());
    }

    /** A representative without the edit-profile permission is refused by the backend and told so. */
    @Test
    public void representativeWithoutPermissionIsRefused() {
        signIn("j15clerk");
        // j15clerk is registered first so it can later be added by its @mail.test address; signing
        // in as j15boss then makes the boss the owner of the company.
        signIn("j15boss");
        Company company = createCompany("Jay Fifteen Guarded", "https://jayfifteenguarded.test");
        addRepresentative(company, "Clerk", "j15clerk@mail.test", "managePropositions");
        // Signing in as the clerk again makes the edit come from a user who holds only
        // managePropositions.
        signIn("j15clerk");
        ContainerActivity screen = edit(fetch(company.getId()));

        rename(screen, "Jay Fifteen Hijacked");
        waitFor(() -> dialogText().contains("Update Failed"));
        // The failure dialog must also give the reason, and its full text serves as the assertion
        // message.
        assertTrue(dialogText(), dialogText().contains("not allowed"));
        assertEquals("Jay Fifteen Guarded", fetch(company.getId()).getName());
    }
}
