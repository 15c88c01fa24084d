/*
 * Checks the signed-in home: the drawer header with the user's name, email and unread notification
 * count, the profile as the first screen, a social user without email being sent away, and
 * switching between personal and business mode. Data is set up through the app's API by swapping
 * the saved access token between users. Companies come from a local createCompany helper that
 * asserts the request succeeded.
 */
package com.alvorix.app.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.Notifications.fragments.NotificationsFragment;
import com.alvorix.app.R;
import com.alvorix.app.Startup.CompleteEmailActivity;
import com.alvorix.app.User.fragments.MyProfileFragment;

import helpers.SharedPreferencesManager;
import networking.beans.User;
import networking.managers.APIManager;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Builds ManageUserActivity directly and reads its drawer fields (navigationView, companyLayout,
 * nextCompany, containers) without a shared helper.
 */
public class ManageUserActivityTest extends BackendTestCase {

    static APIManager api() {
        return APIManager.retrofit.create(APIManager.class);
    }

    /**
     * Sets a slug from the lowercased name, asserts the call succeeded and returns nothing, unlike
     * HomeScreenSteps.createCompany.
     */
    static void createCompany(String name) throws Exception {
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = name;
        c.slug = name.toLowerCase();
        assertTrue(api().createCompany(c).execute().isSuccessful());
    }

    /**
     * Reads a text view from the first header of the navigation drawer.
     */
    static String header(ManageUserActivity a, int id) {
        return ((TextView) a.navigationView.getHeaderView(0).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheUserInTheOpenDrawerWithUnreadCountsAndTheProfile() throws Exception {
        // The fan is signed in first so its account exists; the second signIn leaves the home
        // user's token saved, which is kept in myToken.
        User fan = signIn("muaFan");
        User me = signIn("muaHome");
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(CApp.getInstance());
        String myToken = prefs.getAccessToken();
        // the fan follows me: the server notifies me
        signIn("muaFan");
        assertTrue(api().followUser(me.getId()).execute().isSuccessful());
        // Putting the home user's token back makes the activity load as that user, with the follow
        // notification unread.
        prefs.setAccessToken(myToken);

        ManageUserActivity a = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        waitFor(() -> header(a, R.id.notifications).equals("Notifications (1)"));

        waitFor(() -> header(a, R.id.name).equals("muaHome Tester"));
        assertEquals("muaHome@mail.test", header(a, R.id.email));
        assertEquals("My Profile", a.getSupportActionBar().getTitle());
        Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.userContainer);
        assertTrue(shown instanceof MyProfileFragment);
        // The company area stays hidden because this user owns no business.
        assertEquals(View.GONE, a.companyLayout.getVisibility());

        // reading the notification from the drawer's list lowers the count
        NotificationsFragment list = Screens.menu(a, R.id.nav_notifications, NotificationsFragment.class);
        // Opening the follow notification from the list marks it read.
        tap(Screens.row(list.getView().findViewById(R.id.recyclerView), "started following you"));
        // Once no notification is unread, the header drops the count suffix.
        waitFor(() -> header(a, R.id.notifications).equals("Notifications"));
    }

    @Test
    public void socialUserWithoutEmailIsSentToCompleteIt() throws Exception {
        // A social login yields a token for an account that has no email, which the home must
        // redirect.
        String token = api().socialLogin("facebook", "muaSocial").execute().body().data.accessToken;
        SharedPreferencesManager.getInstance(CApp.getInstance()).setAccessToken(token);

        ManageUserActivity a = Robolectric.buildActivity(ManageUserActivity.class).setup().get();

        assertEquals(CompleteEmailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The home finishes itself after starting the email screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void headerSwitchesToBusinessModeAndCyclesBusinesses() throws Exception {
        signIn("muaOwner");
        createCompany("MuaAlpha");
        createCompany("MuaBeta");

        ManageUserActivity a = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        // The header shows the first business; the next button is visible because there are two.
        waitFor(() -> header(a, R.id.companyName).equals("MuaAlpha"));
        assertEquals(View.VISIBLE, a.nextCompany.getVisibility());

        a.nextCompany.performClick();
        // The header changes at once on the click, before the looper is idled.
        assertEquals("MuaBeta", header(a, R.id.companyName));
        shadowOf(Looper.getMainLooper()).idle();

        a.companyLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.userContainer.getVisibility());
        assertEquals(View.VISIBLE, a.companyContainer.getVisibility());
        assertEquals(View.VISIBLE, a.companyMenu.getVisibility());
        Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.companyContainer);
        // The company screen shows the business picked in the header, not the first one.
        assertTrue(texts(shown.getView()).contains("MuaBeta"));

        a.userLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.userContainer.getVisibility());
        assertEquals(View.GONE, a.companyContainer.getVisibility());
    }

    @Test
    public void businessPickedInPersonalModeIsTheOneShownOnSwitching() throws Exception {
        signIn("muaSwitch");
        createCompany("MuaGamma");
        createCompany("MuaDelta");
        ManageUserActivity a = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        waitFor(() -> header(a, R.id.companyName).equals("MuaGamma"));
        // A full round trip to business mode and back happens before the pick, so the switch has
        // already been made once.
        a.companyLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.userLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        a.nextCompany.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.companyLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.companyContainer);
        // The business picked while in personal mode is the one shown after switching.
        assertTrue(texts(shown.getView()).contains("MuaDelta"));
    }
}
