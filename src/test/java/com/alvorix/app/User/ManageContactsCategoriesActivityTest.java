/*
 * Drives the contact-categories screen against a live backend, setting data up through the app's
 * API as the signed-in user and then checking both the on-screen list and what the server holds.
 * Each test signs in under its own name. categoriesWithAlphaAndBeta seeds two categories with one
 * list filed under Beta, so the screen's list total starts at 1. assertOnlyAlphaLeft then checks
 * the screen and the server after Beta goes, with the total at 0.
 */
package com.alvorix.app.User;

import static com.alvorix.app.User.HomeScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import networking.beans.ContactsCategory;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Contact categories, reached from the drawer's "manage lists" row. */
public class ManageContactsCategoriesActivityTest extends BackendTestCase {

    @Test
    public void drawerRowOpensCategoriesWhereANewCategoryIsCreatedAtTheServer() {
        signIn("catmaker");
        ManageUserActivity home = home();
        // The drawer row starts another activity instead of swapping a fragment, so the started
        // intent's target class is checked, and the categories screen is then built from that same
        // intent so it gets whatever extras the home put in it.
        home.findViewById(R.id.nav_manage_lists).performClick();
        Intent next = nextStarted(home);
        assertEquals(ManageContactsCategoriesActivity.class.getName(), next.getComponent().getClassName());

        ManageContactsCategoriesActivity screen = Robolectric.buildActivity(ManageContactsCategoriesActivity.class, next).setup().get();
        waitFor(() -> screen.getLoadManager().getVisibility() == View.GONE); // the categories have loaded
        screen.findViewById(R.id.add).performClick();
        // DialogFragment.show commits a fragment transaction that runs later on the main looper,
        // so the dialog is waited for by its tag before it is looked up.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("StylishDialog") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("StylishDialog");
        // an empty name is refused in the dialog
        clickRow(dialog.getView(), "Create");
        // An empty name keeps the dialog open and puts the error on its input, which is why the
        // same dialog view is reused for the second Create.
        assertEquals("Required", ((EditText) dialog.getView().findViewById(R.id.input)).getError().toString());

        ((EditText) dialog.getView().findViewById(R.id.input)).setText("Dentists");
        clickRow(dialog.getView(), "Create");

        waitFor(() -> find(screen.findViewById(R.id.recyclerView), "Dentists") != null);
        // Reading the server's categories proves exactly one was created; a second create request
        // would make the size 2.
        ArrayList<ContactsCategory> held = call(api().getContactsCategories());
        assertEquals(1, held.size());
        assertEquals("Dentists", held.get(0).getName());
    }

    @Test
    public void checkedCategoriesAreDeletedAndTheTotalListCountFollows() {
        signIn("catdeleter");
        // The seeding happens through the API before the screen exists, so the screen's first load
        // already holds both categories.
        ManageContactsCategoriesActivity screen = categoriesWithAlphaAndBeta();
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        ((CheckBox) rowOf(list, "Beta").findViewById(R.id.checkBox)).setChecked(true);
        // The bulk delete button is searched among the siblings of the total counter, because rows
        // also hold a view with the delete id (the swipe test clicks one) and a plain findViewById
        // on the screen could return a row's button first.
        ViewGroup panel = (ViewGroup) screen.findViewById(R.id.totalCount).getParent();
        for (int i = 0; i < panel.getChildCount(); i++)
            if (panel.getChildAt(i).getId() == R.id.delete) panel.getChildAt(i).performClick();

        assertOnlyAlphaLeft(screen);
    }

    @Test
    public void aCategorySwipedAwayIsDeletedAndTheTotalListCountFollows() {
        signIn("catswiper");
        ManageContactsCategoriesActivity screen = categoriesWithAlphaAndBeta();

        // The row's own delete view is clicked directly to stand for the swipe action.
        rowOf(screen.findViewById(R.id.recyclerView), "Beta").findViewById(R.id.delete).performClick();

        assertOnlyAlphaLeft(screen);
    }

    @Test
    public void aNewCategoryThatMissesTheSearchStaysOutOfTheFilteredList() {
        signIn("catsearcher");
        ManageContactsCategoriesActivity screen = categoriesWithAlphaAndBeta();
        ((EditText) screen.findViewById(R.id.searchEditText)).setText("al");
        screen.findViewById(R.id.add).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("StylishDialog") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("StylishDialog");
        ((EditText) dialog.getView().findViewById(R.id.input)).setText("Gamma");
        clickRow(dialog.getView(), "Create");

        // allContacts holds every category whatever the filter, so reaching 3 (Alpha, Beta, Gamma)
        // shows Gamma arrived. Only Alpha contains "al" once case is ignored, so the filtered
        // adapter must still hold one row.
        waitFor(() -> screen.allContacts.size() == 3);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static ManageContactsCategoriesActivity categoriesWithAlphaAndBeta() {
        // Alpha is created without a list; only Beta's id is kept, because the one list is filed
        // under it.
        call(api().createContactsCategory(Collections.singletonMap("title", "Alpha")));
        ContactsCategory beta = call(api().createContactsCategory(Collections.singletonMap("title", "Beta")));
        Map<String, Object> betaList = new HashMap<>();
        betaList.put("categoryId", beta.getId());
        betaList.put("title", "Beta list");
        call(api().createList(betaList));

        // Built with no intent, unlike the drawer test, since the categories screen needs no
        // extras here.
        ManageContactsCategoriesActivity screen = Robolectric.buildActivity(ManageContactsCategoriesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The total counts lists, not categories: two categories but one list, under Beta, gives
        // "1".
        assertEquals("1", ((TextView) screen.findViewById(R.id.totalCount)).getText().toString());
        return screen;
    }

    private static void assertOnlyAlphaLeft(ManageContactsCategoriesActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(rowOf(list, "Alpha"));
        // The total drops to "0" because Beta's only list went with it.
        assertEquals("0", ((TextView) screen.findViewById(R.id.totalCount)).getText().toString());
        ArrayList<ContactsCategory> held = call(api().getContactsCategories());
        assertEquals(1, held.size());
        assertEquals("Alpha", held.get(0).getName());
    }
}
