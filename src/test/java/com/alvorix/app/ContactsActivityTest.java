/*
 * Drives the contacts screen of one list against the test backend. Static helpers build a
 * category, a list and its contacts through the API. They then open ContactsActivity with that
 * list and read rows back by laying out the RecyclerView and collecting its ContactLayout
 * children. Tests act on the screen and check the total, the row text and the contacts the server
 * holds. The add and edit forms are built from the intents the screen starts, and their results
 * are passed back to the screen by hand.
 */
package com.alvorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import components.ContactLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import networking.beans.Contact;
import networking.beans.ContactsList;
import networking.managers.APIManager;
import networking.queries.ContactActionRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The contacts of one list, adding and editing a contact, deleting and moving
 * contacts in bulk and one by one, started as ManageListsActivity starts it.
 */
public class ContactsActivityTest extends BackendTestCase {

    @Test
    public void listShowsItsContactsAndSearchNarrowsThem() {
        signIn("cl_browse");
        ContactsList list = listWith("Friends", "Alice Archer", "Bob Brown", "Cara Cole");
        ContactsActivity screen = open(list);

        // Rows bind asynchronously, so the test polls the joined row text.
        waitFor(() -> rows(screen).contains("Alice Archer") && rows(screen).contains("Cara Cole"));
        assertEquals("3", ((TextView) screen.findViewById(R.id.totalCount)).getText().toString());
        assertEquals("Friends", ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());

        ((EditText) findEditText(screen.findViewById(R.id.searchBar))).setText("bob");
        // Lowercase bob matches Bob Brown, and Alice Archer drops out.
        waitFor(() -> !rows(screen).contains("Alice Archer") && rows(screen).contains("Bob Brown"));
    }

    @Test
    public void addedContactIsSavedAndJoinsTheList() throws Exception {
        signIn("cl_add");
        ContactsList list = listWith("Clients", "Alice Archer");
        ContactsActivity screen = open(list);
        waitFor(() -> rows(screen).contains("Alice Archer"));

        tap(screen.add);
        Intent add = nextStarted(screen);
        // The form is built from the intent the screen started, carrying whatever the screen put
        // in it.
        ContactActionActivity form = Robolectric.buildActivity(ContactActionActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.fullName)).setText("Dora Diaz");
        ((EditText) form.findViewById(R.id.email)).setText("dora@mail");
        tap(form.findViewById(R.id.saveContact));
        // dora@mail is refused with the Invalid error on the field.
        assertEquals("Invalid", String.valueOf(((EditText) form.findViewById(R.id.email)).getError()));

        ((EditText) form.findViewById(R.id.email)).setText("dora@mail.test");
        waitFor(() -> true);
        tap(form.findViewById(R.id.saveContact));
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Results do not pass between separately built activities, so the form's result intent is
        // handed to the list screen by hand.
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitFor(() -> rows(screen).contains("Dora Diaz"));
        assertEquals("2", ((TextView) screen.findViewById(R.id.totalCount)).getText().toString());
        // The server now holds both the original contact and the new one.
        assertEquals(2, serverContacts(list).size());
    }

    @Test
    public void emptyContactIsRefusedWithTheServersReason() {
        signIn("cl_empty");
        ContactsActivity screen = open(listWith("Blank"));
        tap(screen.add);
        ContactActionActivity form = Robolectric.buildActivity(ContactActionActivity.class, nextStarted(screen)).setup().get();
        tap(form.findViewById(R.id.saveContact));
        // The refusal text comes in a dialog, polled until one with that text appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The contact is empty"));
    }

    @Test
    public void tappedContactIsEditedOnTheServer() throws Exception {
        signIn("cl_edit");
        ContactsList list = listWith("Team", "Eva Evans");
        ContactsActivity screen = open(list);
        waitFor(() -> rows(screen).contains("Eva Evans"));

        // Tapping the row's swipe view opens the edit form.
        tap(rowsOf(screen).get(0).findViewById(R.id.swipe));
        Intent edit = nextStarted(screen);
        ContactActionActivity form = Robolectric.buildActivity(ContactActionActivity.class, edit).setup().get();
        // The form opens filled with the tapped contact's name.
        assertEquals("Eva Evans", ((EditText) form.findViewById(R.id.fullName)).getText().toString());
        ((EditText) form.findViewById(R.id.fullName)).setText("Eva Ellis");
        tap(form.findViewById(R.id.saveContact));
        waitFor(form::isFinishing);

        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitFor(() -> rows(screen).contains("Eva Ellis"));
        // The rename is checked on the server copy, not only on screen.
        assertEquals("Eva Ellis", serverContacts(list).get(0).getName());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheList() throws Exception {
        signIn("cl_delete");
        ContactsList list = listWith("Old", "Finn Ford", "Gia Gray");
        ContactsActivity screen = open(list);
        waitFor(() -> rows(screen).contains("Gia Gray"));

        tap(screen.move);
        // Move with nothing selected shows this toast.
        assertEquals("Select Contacts", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.selectAllLayout));
        waitFor(() -> true);
        tap(screen.delete);
        // The total reaches 0 once the bulk delete is done, and the server list must then be empty
        // too.
        waitFor(() -> "0".equals(((TextView) screen.findViewById(R.id.totalCount)).getText().toString()));
        assertFalse(rows(screen).contains("Finn Ford"));
        assertTrue(serverContacts(list).isEmpty());
    }

    @Test
    public void swipeDeleteOnARowRemovesThatContact() throws Exception {
        signIn("cl_swipe");
        ContactsList list = listWith("Swipe", "Hana Hill", "Ivan Ives");
        ContactsActivity screen = open(list);
        waitFor(() -> rows(screen).contains("Ivan Ives"));

        // The first laid-out row is Hana Hill, the first contact created, as the remaining server
        // contact confirms.
        ContactLayout row = rowsOf(screen).get(0);
        tap(row.findViewById(R.id.delete));
        waitFor(() -> "1".equals(((TextView) screen.findViewById(R.id.totalCount)).getText().toString()));
        assertFalse(rows(screen).contains("Hana Hill"));
        assertEquals("Ivan Ives", serverContacts(list).get(0).getName());
    }

    // ------------------------------------------------------------------ setup through the API

    public static ContactsList listWith(String title, String... names) {
        // Builds a category titled with the list title plus " people", a list in it, and one
        // contact per name; an IOException becomes an AssertionError so callers need not declare
        // it.
        try {
            // A fresh API proxy comes from the shared Retrofit instance, so this static helper
            // needs no test instance.
            APIManager api = APIManager.retrofit.create(APIManager.class);
            Map<String, Object> category = new HashMap<>();
            category.put("title", title + " people");
            int categoryId = api.createContactsCategory(category).execute().body().data.getId();
            Map<String, Object> params = new HashMap<>();
            params.put("title", title);
            params.put("categoryId", categoryId);
            ContactsList list = api.createList(params).execute().body().data;
            for (String name : names) {
                ContactActionRequest contact = new ContactActionRequest();
                contact.name = name;
                contact.email = name.toLowerCase().replace(' ', '.') + "@mail.test";
                api.createContact(list.getId(), contact).execute();
            }
            // The list is fetched again from its category so the returned object is the server's
            // copy, matched by id with equals.
            for (ContactsList l : api.getContactsLists(categoryId).execute().body().data)
                if (l.getId().equals(list.getId())) return l;
            // Reached only if the created list is missing from its category's lists.
            throw new AssertionError("list not found");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static List<Contact> serverContacts(ContactsList list) throws java.io.IOException {
        // Reads the list's contacts with an empty query map.
        return APIManager.retrofit.create(APIManager.class).getListContacts(list.getId(), new HashMap<>()).execute().body().data;
    }

    static ContactsActivity open(ContactsList list) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContactsActivity.class)
                .putExtra(ContactsActivity.CONTACTS_LIST, list);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
    }

    /** The contact rows on screen, laid out as the window would. */
    static List<ContactLayout> rowsOf(Activity screen) {
        // RecyclerView creates no children until measured and laid out, so it gets a fixed 1080 by
        // 4000 pixel frame; rows that would fall below 4000 are not created and so are not seen.
        RecyclerView recycler = screen.findViewById(R.id.recyclerView);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<ContactLayout> rows = new ArrayList<>();
        collect(recycler, rows);
        return rows;
    }

    static String rows(Activity screen) {
        StringBuilder out = new StringBuilder();
        // Row texts are joined with no separator, so a contains check can match across two rows.
        for (ContactLayout row : rowsOf(screen)) out.append(texts(row));
        return out.toString();
    }

    private static void collect(View view, List<ContactLayout> rows) {
        // A ContactLayout is taken whole, and its descendants are not searched.
        if (view instanceof ContactLayout) {
            rows.add((ContactLayout) view);
            return;
        }
        // The search is depth-first, so rows come out in child order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), rows);
    }

    private static View findEditText(View view) {
        // Returns the first EditText found depth-first, or null if there is none.
        if (view instanceof EditText) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
