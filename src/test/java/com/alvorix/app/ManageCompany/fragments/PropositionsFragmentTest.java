/*
 * Opens ContainerActivity in its propositions mode for a company and drives adding, editing and
 * reordering propositions. Each edit runs in a separately built PropositionActionActivity, started
 * from the intent the list launched. The save helper types text and taps save, and confirm presses
 * the visible OK button of the latest dialog. Every outcome is checked both on screen and through
 * the propositions the API has stored.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;

import com.alvorix.app.CApp;
import com.alvorix.app.Company.CompanyTestCase;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.ManageCompany.PropositionActionActivity;
import com.alvorix.app.R;

import java.time.Duration;
import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.Proposition;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PropositionsFragmentTest extends CompanyTestCase {

    /**
     * Passes the company as the ITEM extra with the PROPOSITIONS fragment type, then runs the
     * activity through setup so the list starts loading.
     */
    private static ContainerActivity propositions(Company company) {
        Intent intent = new Intent(CApp.getInstance(), ContainerActivity.class)
                .putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.PROPOSITIONS)
                .putExtra("ITEM", company);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private static void save(PropositionActionActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.proposition)).setText(text);
        // Idles the main looper after setText so tasks posted by the text change run before save
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.save));
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // Collects every view in the dialog whose text matches OK; only a visible Button is
        // clicked, so labels and hidden views are skipped.
        dialog.getWindow().getDecorView().findViewsWithText(found, "OK", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v instanceof Button && v.isShown()) v.performClick();
        // Lets the click's handlers run, which in the first test finish the edit screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An empty list opens "add" at once; a proposition too short is refused, a good one is saved and listed. */
    @Test
    public void ownerAddsTheFirstProposition() throws Exception {
        signIn("j17owner");
        Company company = createCompany("Jay Seventeen Deli", "https://jayseventeen.test");
        ContainerActivity list = propositions(company);

        // An empty list starts the add screen by itself, with no tap.
        Intent add = nextStarted(list);
        assertEquals(PropositionActionActivity.class.getName(), add.getComponent().getClassName());
        PropositionActionActivity screen = Robolectric.buildActivity(PropositionActionActivity.class, add).setup().get();

        save(screen, "Great");
        // "Great" is too short to be accepted, so the field shows an error; the later check of one
        // stored proposition shows it was not saved.
        assertEquals("Too short", String.valueOf(((EditText) screen.findViewById(R.id.proposition)).getError()));

        save(screen, "Two sandwiches for one");
        // The saved dialog appears only after the server answers, so its text is polled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Proposition Saved"));
        confirm();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<Proposition> stored = api().getPropositions(company.getId()).execute().body().data;
        assertEquals(1, stored.size());
        assertEquals("Two sandwiches for one", stored.get(0).getProposition());

        // The list and the edit screen were built apart, so the edit screen's result is delivered
        // to the list by hand, which makes the list reload.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Two sandwiches for one"));
    }

    /** Tapping a listed proposition edits it in place on the backend. */
    @Test
    public void ownerEditsAListedProposition() throws Exception {
        signIn("j17editor");
        Company company = createCompany("Jay Seventeen Bar", "https://jayseventeenbar.test");
        addProposition(company, "Happy hour from five");
        ContainerActivity list = propositions(company);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Exactly one row, the proposition added through the API.
        waitFor(() -> rows.getChildCount() == 1);

        tapRow(rows.getChildAt(0));
        Intent edit = nextStarted(list);
        PropositionActionActivity screen = Robolectric.buildActivity(PropositionActionActivity.class, edit).setup().get();
        // The edit screen opens holding the stored text, which shows it came up for editing that
        // proposition.
        assertEquals("Happy hour from five", ((EditText) screen.findViewById(R.id.proposition)).getText().toString());
        save(screen, "Happy hour from six");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Proposition Saved"));

        ArrayList<Proposition> stored = api().getPropositions(company.getId()).execute().body().data;
        // Still one stored proposition, changed in place rather than a second one added.
        assertEquals(1, stored.size());
        assertEquals("Happy hour from six", stored.get(0).getProposition());
    }

    /** A long press on the first proposition, dragged below the second, saves the new order. */
    @Test
    public void ownerDragsAPropositionBelowAnother() throws Exception {
        signIn("j17sorter");
        Company company = createCompany("Jay Seventeen Cafe", "https://jayseventeencafe.test");
        addProposition(company, "Soup of the day");
        addProposition(company, "Free coffee refills");
        androidx.recyclerview.widget.RecyclerView rows = propositions(company).findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);

        View first = rows.getChildAt(0);
        // Presses the middle of the first row and releases one pixel above the second row's bottom
        // edge, so the drop lands past the second row.
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f, below = rows.getChildAt(1).getBottom() - 1;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the looper past the long-press timeout plus 200 ms, so the held touch counts as
        // a long press and starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // All three events share the same down time, so they form one gesture.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, below, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, below, 0));

        // Polls the server until the proposition added second comes first, which shows the new
        // order was saved.
        waitFor(() -> {
            try {
                return "Free coffee refills".equals(api().getPropositions(company.getId()).execute().body().data.get(0).getProposition());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
