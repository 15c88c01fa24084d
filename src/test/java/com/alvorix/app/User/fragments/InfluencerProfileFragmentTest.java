/*
 * Opens Influencer Profile from the drawer of the signed-in home and checks its validation and
 * saving against the server. open keeps the fragment's root view in screen, which type and the
 * view lookups use, so each test calls it first. stored reads the current user's influencer
 * settings back through the API. The first test fills the required fields one at a time, reading
 * the error after each save. The second sets a price on the first service row of the first
 * MarketingServicesFragment child and saves with confirmServices.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import networking.beans.InfluencerService;
import networking.beans.InfluencerSettings;
import networking.beans.SocialService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InfluencerProfileFragmentTest extends BackendTestCase {

    /**
     * Root view of the opened fragment; null until open runs.
     */
    private View screen;

    private InfluencerProfileFragment open(String username) {
        signIn(username);
        ManageUserActivity home = home();
        InfluencerProfileFragment fragment = menu(home, R.id.nav_influencer_profile, InfluencerProfileFragment.class);
        assertEquals("Influencer Profile", home.getSupportActionBar().getTitle());
        screen = fragment.getView();
        return fragment;
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static InfluencerSettings stored() throws Exception {
        return api().getUser().execute().body().data.getInfluencer();
    }

    @Test
    public void profileNeedsItsFieldsThenIsSavedAndSwitchedOn() throws Exception {
        open("ipProfile");
        // The calendar's parent row stays hidden before the profile has been saved as an
        // influencer.
        assertEquals(View.GONE, ((View) screen.findViewById(R.id.calendar).getParent()).getVisibility());
        assertTrue(screen.findViewById(R.id.save).isShown());

        ((CompoundButton) screen.findViewById(R.id.areYouInfluencer)).setChecked(true);
        // With the switch on, an empty experience must be refused on save with the error Required.
        type(R.id.experience, "");
        click(screen, R.id.save);
        assertEquals("Required", ((EditText) screen.findViewById(R.id.experience)).getError().toString());

        type(R.id.experience, "5");
        type(R.id.address, "12 Harbour Road");
        type(R.id.country, "Canada");
        // Every other field is filled and state is empty, so the error moves to the state field.
        type(R.id.state, "");
        type(R.id.zipCode, "V6B 1A1");
        click(screen, R.id.save);
        assertEquals("Required", ((EditText) screen.findViewById(R.id.state)).getError().toString());

        type(R.id.state, "British Columbia");
        click(screen, R.id.save);
        // The success toast appears after the server answers, so it is polled.
        waitFor(() -> "Updated".equals(ShadowToast.getTextOfLatestToast()));

        InfluencerSettings saved = stored();
        // isStatus being true means the switched-on state was saved.
        assertTrue(saved.isStatus());
        assertEquals("12 Harbour Road", saved.getAddress());
        assertEquals("British Columbia", saved.getState());
        // Years of experience is stored as the string "5", not a number.
        assertEquals("5", saved.getYearsOfExperience());
        // After a successful save the calendar row becomes visible.
        assertEquals(View.VISIBLE, ((View) screen.findViewById(R.id.calendar).getParent()).getVisibility());
    }

    @Test
    public void servicePricesPerNetworkAreSavedWithTheProfileLeftOn() throws Exception {
        InfluencerProfileFragment fragment = open("ipPrices");
        ((CompoundButton) screen.findViewById(R.id.areYouInfluencer)).setChecked(true);
        // The first child MarketingServicesFragment supplies the network whose title is matched on
        // the server below.
        MarketingServicesFragment first = find(fragment.getChildFragmentManager(), MarketingServicesFragment.class);
        // In a service row, child 2 is the price field and child 3 is its on switch.
        ViewGroup row = (ViewGroup) ((ViewGroup) first.getView().findViewById(R.id.influencerServicesLayout)).getChildAt(0);
        ((EditText) row.getChildAt(2)).setText("40");
        ((CompoundButton) row.getChildAt(3)).setChecked(true);

        click(screen, R.id.confirmServices);
        waitFor(() -> "Updated".equals(ShadowToast.getTextOfLatestToast()));

        SocialService page = null;
        // The network entry is matched by title; if none matches, page stays null and the next
        // line throws.
        for (SocialService s : stored().getServices())
            if (s.getTitle().equals(first.getSocialService().getTitle())) page = s;
        InfluencerService service = page.getServices().get(0);
        assertEquals("40", service.getPrice());
        assertTrue(service.isStatus());
        // Saving services also leaves the influencer status on.
        assertTrue(stored().isStatus());
    }
}
