/*
 * Drives the lists screen of a contact category against a live backend, creating categories, lists
 * and contacts through the app's API and then comparing screen rows, the list total and the
 * server's lists. Two tests build the screen from an intent that carries the category as an extra;
 * the first reaches it by clicking a row on the categories screen. The sync test shares state
 * through the app's sync-percentage map and counts refresh events posted on the default EventBus.
 */
package com.alvorix.app.User;

import static com.alvorix.app.User.HomeScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import networking.beans.ContactsCategory;
import networking.beans.ContactsList;
import networking.beans.ImportedContact;
import networking.beans.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The lists of a contact category, opened from the categories screen. */
public class ManageListsActivityTest extends BackendTestCase {

    @Test
    public void aCategoryRowOpensItsListsWhereANewListIsCreatedInThatCategory() {
        signIn("listmaker");
        ContactsCategory category = call(api().createContactsCategory(Collections.singletonMap("title", "Clients")));
        ManageContactsCategoriesActivity categories = Robolectric.buildActivity(ManageContactsCategoriesActivity.class).setup().get();
        waitFor(() -> find(categories.findViewById(R.id.recyclerView), "Clients") != null);
        // Clicking the category row starts the lists activity; its intent is what carries the
        // category into that screen.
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
        // Asking the server for the lists of that category id proves the new list was filed under
        // Clients, not merely shown.
        ArrayList<ContactsList> held = call(api().getContactsLists(category.getId()));
        assertEquals(1, held.size());
        assertEquals("Spring newsletter", held.get(0).getTitle());
    }

    @Test
    public void listsDeletedBySwipeAndInBulkLeaveTheTotalAndTheSearch() {
        signIn("listdeleter");
        ContactsCategory category = call(api().createContactsCategory(Collections.singletonMap("title", "Clients")));
        for (String title : new String[]{"Alpha list", "Beta list", "Gamma list"}) {
            Map<String, Object> list = new HashMap<>();
            list.put("categoryId", category.getId());
            list.put("title", title);
            ContactsList made = call(api().createList(list));
            // Each list gets one contact, so every seeded list holds something when it is deleted.
            call(api().addContactsToList(made.getId(), new ArrayList<>(Collections.singletonList(
                    new ImportedContact(title, "+12025550123", null, null)))));
        }
        // The category goes straight into the intent under the screen's extra key, which skips the
        // categories screen.
        Intent intent = new Intent().putExtra(ManageListsActivity.CONTACTS_CATEGORY, category);
        ManageListsActivity screen = Robolectric.buildActivity(ManageListsActivity.class, intent).setup().get();
        RecyclerView lists = screen.findViewById(R.id.recyclerView);
        waitFor(() -> lists.getAdapter().getItemCount() == 3);
        TextView total = screen.findViewById(R.id.totalCount);
        assertEquals("3", total.getText().toString());

        // The row's delete view stands in for the swipe action.
        rowOf(lists, "Beta list").findViewById(R.id.delete).performClick();
        waitFor(() -> lists.getAdapter().getItemCount() == 2);
        ((CheckBox) rowOf(lists, "Gamma list").findViewById(R.id.checkBox)).setChecked(true);
        // The bulk delete button is found among the total counter's siblings, because each row
        // holds a view with the same delete id.
        ViewGroup panel = (ViewGroup) total.getParent();
        for (int i = 0; i < panel.getChildCount(); i++)
            if (panel.getChildAt(i).getId() == R.id.delete) panel.getChildAt(i).performClick();
        waitFor(() -> lists.getAdapter().getItemCount() == 1);

        // Three lists, less one swiped and one bulk-deleted, leaves a total of 1.
        assertEquals("1", total.getText().toString());
        ((EditText) screen.findViewById(R.id.searchBar).findViewById(R.id.searchEditText)).setText("list");
        waitFor(() -> true);
        assertEquals(1, lists.getAdapter().getItemCount());
        assertEquals(1, call(api().getContactsLists(category.getId())).size());
    }

    @Test
    public void aListRefreshedWhileSyncingReloadsOnceWhenTheSyncEnds() {
        signIn("listsyncer");
        ContactsCategory category = call(api().createContactsCategory(Collections.singletonMap("title", "Clients")));
        Map<String, Object> list = new HashMap<>();
        list.put("categoryId", category.getId());
        list.put("title", "Synced list");
        ContactsList synced = call(api().createList(list));
        // The sync map is keyed by list id; 40 makes the row show "40%", which is what the next
        // wait looks for.
        CApp.getInstance().getSyncPercentage().put(synced.getId(), 40);
        RefreshCounter refreshes = new RefreshCounter();
        EventBus.getDefault().register(refreshes);

        Intent intent = new Intent().putExtra(ManageListsActivity.CONTACTS_CATEGORY, category);
        ManageListsActivity screen = Robolectric.buildActivity(ManageListsActivity.class, intent).setup().get();
        waitFor(() -> find(screen.findViewById(R.id.recyclerView), "40%") != null);
        tap(screen.findViewById(R.id.refresh));
        waitFor(() -> screen.getLoadManager().getVisibility() == View.GONE);
        CApp.getInstance().getSyncPercentage().remove(synced.getId()); // the sync has ended
        // Advancing the paused main looper by two seconds runs any task posted with a delay inside
        // that span, after the sync entry has been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Exactly one refresh event is expected: not zero, and not one per refresh tap plus one at
        // the end of the sync.
        assertEquals(1, refreshes.count);
    }

    /**
     * EventBus finds subscribers by reflection on public methods marked with Subscribe, so the
     * class and its method are public.
     */
    public static class RefreshCounter {
        int count;

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            // Events with any other code leave the count unchanged.
            if (event.getCode() == MessageEvent.REFRESH_CONTACTS_LISTS) count++;
        }
    }
}
