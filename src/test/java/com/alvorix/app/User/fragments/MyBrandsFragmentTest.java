/*
 * Signs in, creates one business through createCompany, opens My Business Pages from the drawer
 * and taps that business. The tap must start the company's HomeActivity with the tapped company in
 * its COMPANY extra.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.HomeScreenSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import networking.beans.Company;

import org.junit.Test;

/** "My Business Pages" lists the signed-in user's businesses and opens one. */
public class MyBrandsFragmentTest extends BackendTestCase {

    @Test
    public void myBusinessesAreListedAndOneOpensItsPage() {
        signIn("brandowner");
        createCompany("Harbor Bakery");
        ManageUserActivity home = home();
        Fragment brands = openMenu(home, R.id.nav_my_brands);

        clickRow(brands.getView(), "Harbor Bakery");
        Intent next = nextStarted(home);
        // The target is the company HomeActivity, not the user one, hence the fully qualified
        // name.
        assertEquals(com.alvorix.app.Company.HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Harbor Bakery", ((Company) next.getSerializableExtra("COMPANY")).getName());
    }
}
