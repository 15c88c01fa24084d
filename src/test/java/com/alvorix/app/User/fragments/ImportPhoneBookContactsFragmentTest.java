/*
 * Registers a fake contacts provider under the Contacts authority, grants READ_CONTACTS, and goes
 * through the phone-book import screen twice from the drawer. The first pass names a new list in
 * the prompt dialog that appears when the screen opens; accepting it starts the categories
 * activity and the sync service. The second pass dismisses the prompt, checks one contact, and
 * imports it into a list created in the list picker. synced takes the next service start the
 * screen queued and runs it, then polls the server for the named list. Each call therefore
 * consumes one start, and calls must follow the imports in order.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.HomeScreenSteps.call;
import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageContactsCategoriesActivity;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.User.SegmentContactsService;
import com.alvorix.app.User.dialogs.SelectListDialog;


import networking.beans.ContactsList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The phone book imported from the drawer's Import Contacts, into a new list either way. */
public class ImportPhoneBookContactsFragmentTest extends BackendTestCase {

    /** The device's phone book: two contacts with a phone number, one without. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each row holds the contact id, name, phone and email. The id is the row's 1-based
         * position, which query uses to index the array.
         */
        static final String[][] PEOPLE = {{"1", "Ann Lee", "+12025550111", "ann@mail.test"}, {"2", "Bob Ray", "+12025550122", null}};

        /**
         * Answers the Contacts list URI with every contact and its phone flag. Any other URI is
         * treated as a single contact's details, whose first selection argument is the contact id.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (String[] p : PEOPLE) c.addRow(new Object[]{p[0], "1"});
                // This third contact is flagged as having no phone and has no row in PEOPLE. A
                // details query for id 3 would index past the array, so the importer is expected
                // to skip it.
                c.addRow(new Object[]{"3", "0"});
                return c;
            }
            // Example: an argument of "2" gives index 1, the second row.
            String[] p = PEOPLE[Integer.parseInt(args[0]) - 1];
            if (uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{"data1"});
                // A contact with a null email gets an empty cursor, not a row holding null.
                if (p[3] != null) c.addRow(new Object[]{p[3]});
                return c;
            }
            // Any URI other than the two above, such as the phone data URI, gets one row of
            // number, name and a null thumbnail.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI});
            c.addRow(new Object[]{p[2], p[1], null});
            return c;
        }

        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void thePhoneBookGoesWholeIntoANewListOrCheckedIntoOnePicked() {
        // Registering under ContactsContract.AUTHORITY routes the app's contacts queries to
        // PhoneBook.
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(PhoneBook.class).create(info);
        // With the permission granted, the screen reads contacts without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        signIn("phoneimporter");
        ManageUserActivity home = home();

        // "Create List" at the prompt: every contact read goes into it, under "Phone Book"
        ImportPhoneBookContactsFragment screen = openPhoneBook(home);
        // The prompt is found by its fragment tag.
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("StylishDialog");
        ((EditText) prompt.getView().findViewById(R.id.input)).setText("Everyone");
        click(prompt.getView(), R.id.positive);
        Intent categories = nextStarted(home);
        assertEquals(ManageContactsCategoriesActivity.class.getName(), categories.getComponent().getClassName());
        // Two, because only the two contacts flagged with a phone are imported and the third is
        // left out.
        assertEquals(2, synced("Everyone").getCount());
        ManageContactsCategoriesActivity shown = Robolectric.buildActivity(ManageContactsCategoriesActivity.class, categories).setup().get();
        // The categories screen is built from the started intent and must list the group the
        // import used.
        waitFor(() -> texts(shown.findViewById(R.id.recyclerView)).contains("Phone Book"));

        // the prompt put away, one contact checked, "Import & Sync" into a list made in the picker
        screen = openPhoneBook(home);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("StylishDialog")).dismiss();
        ((CheckBox) row(screen.getView().findViewById(R.id.recyclerView), "Bob Ray").findViewById(R.id.checkBox)).setChecked(true);
        click(screen.getView(), R.id.importAndSyncContacts);
        SelectListDialog picker = find(screen.getChildFragmentManager(), SelectListDialog.class);
        ((EditText) picker.getView().findViewById(R.id.listName)).setText("Just Bob");
        click(picker.getView(), R.id.add);
        // Tapping the new list in the picker starts the import into it.
        tap(row(picker.getView().findViewById(R.id.recyclerView), "Just Bob"));
        // One, the single checked contact.
        assertEquals(1, synced("Just Bob").getCount());
    }

    private ImportPhoneBookContactsFragment openPhoneBook(ManageUserActivity home) {
        // The phone-book screen is a child of the import chooser, so it is looked up in the
        // chooser's child fragment manager.
        Fragment chooser = menu(home, R.id.nav_import_contacts, ImportContactsFragment.class);
        click(chooser.getView(), R.id.importPhoneContacts);
        ImportPhoneBookContactsFragment screen = find(chooser.getChildFragmentManager(), ImportPhoneBookContactsFragment.class);
        // The prompt appears after the screen opens, so the test waits for its tag.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("StylishDialog") != null);
        row(screen.getView().findViewById(R.id.recyclerView), "Ann Lee"); // listed before any search
        return screen;
    }

    /** Runs the sync service the screen started; the list it filled, as the server holds it. */
    private static ContactsList synced(String title) {
        // getNextStartedService removes the oldest recorded start, so each call sees a different
        // one.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SegmentContactsService.class.getName(), service.getComponent().getClassName());
        // Creates the service and delivers the recorded intent with flags 0 and start id 1,
        // running the sync inside the test.
        Robolectric.buildService(SegmentContactsService.class, service).create().startCommand(0, 1);
        ContactsList[] list = new ContactsList[1];
        // The one-element array lets the lambda store its find. A list with the title but a count
        // of 0 is not accepted, since it may exist before the sync has filled it.
        waitFor(() -> {
            for (ContactsList l : call(api().getContactsLists()))
                if (l.getTitle().equals(title) && l.getCount() > 0) list[0] = l;
            return list[0] != null;
        });
        return list[0];
    }
}
