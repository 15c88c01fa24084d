package com.alvorix.app.ManageCompany;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alvorix.app.R;

import networking.beans.Company;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The dedicated company hub (nothing in the app starts it; started here as its extra asks):
 * its drawer rows switch the screen, and its toolbar "add" adds a proposition.
 */
public class ManageCompanyActivityTest extends CompanyTestCase {

    @Test
    public void drawerRowsSwitchScreensAndAddOpensANewProposition() {
        signIn("mcOwner");
        Company company = createCompany("mcOwnerBrand");
        Intent intent = new Intent().putExtra("COMPANY", company);
        ManageCompanyActivity activity = Robolectric.buildActivity(ManageCompanyActivity.class, intent).setup().get();
        waitFor(() -> texts(activity.findViewById(R.id.nav_view)).contains("mcOwnerBrand"));

        tap(activity.findViewById(R.id.nav_reviews));
        assertEquals("Reviews", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.add).getVisibility());

        tap(activity.findViewById(R.id.nav_propositions));
        assertEquals("Propositions", activity.getSupportActionBar().getTitle());
        tap(activity.findViewById(R.id.add));
        Intent next = nextStarted(activity);
        assertEquals(PropositionActionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(company.getId(), ((Company) next.getSerializableExtra("COMPANY")).getId());
    }
}
