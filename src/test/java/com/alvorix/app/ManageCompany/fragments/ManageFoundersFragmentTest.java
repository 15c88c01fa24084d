/*
 * Opens the Representatives list through the ManageUserActivity drawer in company mode and checks
 * three flows. First, the owner and an added representative are listed and a row opens the edit
 * screen. Second, a row's remove button takes a representative off the company. Third, recreating
 * the activity keeps the company, so the add button still opens for it. The rows helper waits for
 * the list's adapter to hold an exact count, then measures and lays out the RecyclerView by hand
 * so that child views exist to read and tap.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Company.CompanyTestCase;
import com.alvorix.app.ManageCompany.FounderActionActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import networking.beans.Company;
import networking.beans.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ManageFoundersFragmentTest extends CompanyTestCase {

    /** Signs in, switches the drawer to company mode and opens "Representatives". */
    private static ManageUserActivity representatives() {
        // Builds a new activity; the overload below takes a controller so that a test can keep it
        // and call recreate().
        return representatives(Robolectric.buildActivity(ManageUserActivity.class).setup());
    }

    /**
     * Waits for the company switch to be visible before tapping it. The main looper is idled after
     * each tap so the mode switch and the fragment change have run before the next step.
     */
    private static ManageUserActivity representatives(ActivityController<ManageUserActivity> screen) {
        ManageUserActivity hub = screen.get();
        waitFor(() -> hub.findViewById(R.id.companyLayout).getVisibility() == View.VISIBLE);
        tap(hub.findViewById(R.id.companyLayout));
        shadowOf(Looper.getMainLooper()).idle();
        tap(hub.findViewById(R.id.nav_manage_founders));
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** The representatives list once it holds the given number of rows, laid out on a phone-sized screen. */
    private static RecyclerView rows(ManageUserActivity hub, int count) {
        // A one-element array lets the lambda hand back the list it finds, since a plain local
        // could not be assigned inside it.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Looks the fragment up again on every poll, since it may not be attached yet or may
            // be a new instance after recreation.
            FoundersFragment page = find(hub.getSupportFragmentManager(), FoundersFragment.class);
            list[0] = page == null ? null : page.getView().findViewById(R.id.recyclerView);
            // Requires the exact count, so a call with 1 after a removal waits until the removed
            // row is gone.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        // The 320 by 640 pass gives the list a size, and laying it out creates the row views that
        // getChildAt reads.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 320, 640);
        return list[0];
    }

    /** The owner sees the company's representatives and opens one to edit. */
    @Test
    public void ownerListsRepresentativesAndOpensOne() {
        signIn("j20owner");
        Company company = createCompany("Jay Twenty Mills", "https://jaytwenty.test");
        // The trailing argument gives this representative a permission name; the removal test
        // calls the same helper without one.
        User rep = addRepresentative(company, "Rob Rep", "rob@jaytwenty.test", "managePropositions");
        ManageUserActivity hub = representatives();

        // Two rows: the owner who created the company and the added representative.
        RecyclerView list = rows(hub, 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("Rob Rep"));
        assertTrue(shown, shown.contains("j20owner Tester"));

        // Index 1 is the added representative, as the FOUNDER extra check below confirms.
        tapRow(list.getChildAt(1));
        Intent edit = nextStarted(hub);
        assertEquals(FounderActionActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(rep.getId(), ((User) edit.getSerializableExtra("FOUNDER")).getId());
    }

    /** Removing a representative from its row takes them off the company. */
    @Test
    public void ownerRemovesARepresentative() throws Exception {
        signIn("j20remover");
        Company company = createCompany("Jay Twenty Forge", "https://jaytwentyforge.test");
        addRepresentative(company, "Gone Soon", "gone@jaytwentyforge.test");
        ManageUserActivity hub = representatives();

        RecyclerView list = rows(hub, 2);
        tap(list.getChildAt(1).findViewById(R.id.remove));
        // Waiting for one row confirms that the list reloaded without the removed representative
        // before the server is asked.
        rows(hub, 1);
        assertEquals(1, api().getAssociates(company.getId()).execute().body().data.size());
    }

    /** A rotation keeps the screen's company: the list reloads and adding opens for it. */
    @Test
    public void aRotationKeepsTheCompany() {
        signIn("j20turner");
        Company company = createCompany("Jay Twenty Turns", "https://jaytwentyturns.test");
        // The controller is kept so the same screen can be recreated, as on a rotation.
        ActivityController<ManageUserActivity> screen = Robolectric.buildActivity(ManageUserActivity.class).setup();
        // One row, since only the owner is listed.
        rows(representatives(screen), 1);

        ManageUserActivity hub = screen.recreate().get();
        rows(hub, 1);
        // The add button belongs to ManageFoundersFragment, which is looked up again after
        // recreation.
        tap(find(hub.getSupportFragmentManager(), ManageFoundersFragment.class).getView().findViewById(R.id.add));
        assertEquals(company.getId(), ((Company) nextStarted(hub).getSerializableExtra("COMPANY")).getId());
    }
}
