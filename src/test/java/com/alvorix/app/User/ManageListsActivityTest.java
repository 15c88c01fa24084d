package com.alvorix.app.User;

import static com.alvorix.app.User.HomeScreenSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;

import java.util.ArrayList;
import java.util.Collections;

import networking.beans.ContactsCategory;
import networking.beans.ContactsList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J29: the lists of a contact category, opened from the categories screen. */
public class ManageListsActivityTest extends BackendTestCase {

    @Test
    public void aCategoryRowOpensItsListsWhereANewListIsCreatedInThatCategory() {
        signIn("listmaker");
        ContactsCategory category = call(api().createContactsCategory(Collections.singletonMap("title", "Clients")));
        ManageContactsCategoriesActivity categories = Robolectric.buildActivity(ManageContactsCategoriesActivity.class).setup().get();
        waitFor(() -> find(categories.findViewById(R.id.recyclerView), "Clients") != null);
        clickRow(categories.findViewById(R.id.recyclerView), "Clients");
        Intent next = nextStarted(categories);
        assertEquals(ManageListsActivity.class.getName(), next.getComponent().getClassName());

        ManageListsActivity screen = Robolectric.buildActivity(ManageListsActivity.class, next).setup().get();
        waitFor(() -> screen.getLoadManager().getVisibility() == View.GONE); // the lists have loaded
        screen.findViewById(R.id.add).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("StylishDialog") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("StylishDialog");
        ((EditText) dialog.getView().findViewById(R.id.input)).setText("Spring newsletter");
        clickRow(dialog.getView(), "Create");

        waitFor(() -> find(screen.findViewById(R.id.recyclerView), "Spring newsletter") != null);
        ArrayList<ContactsList> held = call(api().getContactsLists(category.getId()));
        assertEquals(1, held.size());
        assertEquals("Spring newsletter", held.get(0).getTitle());
    }
}
