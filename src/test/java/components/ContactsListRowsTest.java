/*
 * Each test signs in as a fresh account, creates a contacts list holding one person through
 * ContactsActivityTest.listWith, and opens the screen that shows it. It then clicks a control on
 * the first matching row and waits until the screen text and the server's lists agree. Rows are
 * found by walking the activity's whole view tree for views of a given row class, and each
 * RecyclerView on the way is forced through layout so its rows exist. Only the first row is ever
 * acted on, so each test relies on its new account owning just the one list or category it made.
 */
package components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.ContactsActivityTest;
import com.alvorix.app.R;
import com.alvorix.app.Startup.LoginRecoveryTest;
import com.alvorix.app.User.ManageContactsCategoriesActivity;
import com.alvorix.app.User.ManageListsActivity;

import java.util.ArrayList;
import java.util.List;

import networking.beans.ContactsCategory;
import networking.beans.ContactsList;
import networking.managers.APIManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The swipe actions of the contacts-list rows (rename, delete) and of the category rows
 * (delete), in the screens that list them.
 */
public class ContactsListRowsTest extends BackendTestCase {

    /**
     * A name made only of spaces is refused with the "Enter name" error, so whitespace counts as
     * empty. The second tap, with a real name, must reach the server and redraw the row.
     */
    @Test
    public void listRowIsRenamedOnTheServerAndOnScreen() throws Exception {
        signIn("lr_rename");
        ContactsList list = ContactsActivityTest.listWith("Neighbours", "Jo Jones");
        Activity screen = openLists(list);
        waitFor(() -> rowsText(screen, ContactsListLayout.class).contains("Neighbours"));

        row(screen, ContactsListLayout.class).findViewById(R.id.edit).performClick();
        Fragment dialog = dialog((AppCompatActivity) screen);
        EditText input = dialog.getView().findViewById(R.id.input);
        input.setText("  ");
        tap(dialog.getView().findViewById(R.id.positive));
        // getError returns a CharSequence that may be null, and String.valueOf turns it into text
        // for the comparison, so a missing error reads as "null" and fails.
        assertEquals("Enter name", String.valueOf(input.getError()));
        input.setText("Old neighbours");
        tap(dialog.getView().findViewById(R.id.positive));

        waitFor(() -> rowsText(screen, ContactsListLayout.class).contains("Old neighbours"));
        assertEquals("Old neighbours", serverList(list).getTitle());
    }

    @Test
    public void listRowDeleteRemovesTheList() throws Exception {
        signIn("lr_delete");
        ContactsList list = ContactsActivityTest.listWith("Leads", "Kim King");
        Activity screen = openLists(list);
        waitFor(() -> rowsText(screen, ContactsListLayout.class).contains("Leads"));

        row(screen, ContactsListLayout.class).findViewById(R.id.delete).performClick();
        waitFor(() -> !rowsText(screen, ContactsListLayout.class).contains("Leads"));
        // serverList gives null once no list on the server has this id.
        assertEquals(null, serverList(list));
    }

    /**
     * Deleting the category must remove the list filed under it as well, not just the category
     * row.
     */
    @Test
    public void categoryRowDeleteRemovesTheCategory() throws Exception {
        signIn("lr_category");
        ContactsList list = ContactsActivityTest.listWith("Suppliers", "Lea Long");
        Activity screen = Robolectric.buildActivity(ManageContactsCategoriesActivity.class).setup().get();
        waitFor(() -> rowsText(screen, ContactsCategoryLayout.class).contains("Suppliers people"));

        row(screen, ContactsCategoryLayout.class).findViewById(R.id.delete).performClick();
        waitFor(() -> !rowsText(screen, ContactsCategoryLayout.class).contains("Suppliers people"));
        // With its only category gone, the account's category list is empty.
        assertTrue(APIManager.retrofit.create(APIManager.class).getContactsCategories().execute().body().data.isEmpty());
        assertEquals(null, serverList(list));
    }

    /**
     * ManageListsActivity is handed the category object the list belongs to, found on the server
     * by the list's category id. If no category matches, the extra is put as null.
     */
    private static Activity openLists(ContactsList list) throws Exception {
        ContactsCategory category = null;
        for (ContactsCategory c : APIManager.retrofit.create(APIManager.class).getContactsCategories().execute().body().data)
            if (c.getId() == list.getCategoryId()) category = c;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ManageListsActivity.class)
                .putExtra(ManageListsActivity.CONTACTS_CATEGORY, category);
        return Robolectric.buildActivity(ManageListsActivity.class, intent).setup().get();
    }

    /**
     * A linear scan of the signed-in user's lists by id. A null result means the list is gone,
     * which the delete tests check for.
     */
    private static ContactsList serverList(ContactsList list) throws Exception {
        for (ContactsList l : APIManager.retrofit.create(APIManager.class).getContactsLists().execute().body().data)
            if (l.getId().equals(list.getId())) return l;
        return null;
    }

    /**
     * Waits until the fragment tagged "StylishDialog" is attached and has created its view,
     * because its input and buttons are looked up through getView(). The one-slot array lets the
     * lambda hand the found fragment back, since a lambda can only capture effectively final
     * locals.
     */
    private static Fragment dialog(AppCompatActivity activity) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = activity.getSupportFragmentManager().findFragmentByTag("StylishDialog")) != null
                && found[0].getView() != null);
        return found[0];
    }

    /**
     * Takes the first row in tree order. With no matching row, get(0) on the empty list throws
     * IndexOutOfBoundsException.
     */
    private static <T extends View> T row(Activity screen, Class<T> type) {
        return rows(screen, type).get(0);
    }

    /**
     * The texts of all rows are joined, so contains(...) on the result asks whether any row shows
     * that text.
     */
    private static String rowsText(Activity screen, Class<? extends View> type) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(screen, type)) out.append(texts(row));
        return out.toString();
    }

    /**
     * The search starts at the decor view, so it covers every view attached to the activity's
     * window.
     */
    private static <T extends View> List<T> rows(Activity screen, Class<T> type) {
        View root = screen.getWindow().getDecorView();
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    /**
     * This is a depth-first search. A RecyclerView is laid out at 1080 by 4000 before its children
     * are read, because it only adds row views during layout. A matching view is collected without
     * descending into it, so views nested inside a row are not counted as rows too.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
            return;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
    }
}
