/*
 * Checks that the drawer's logout row clears both the saved access token and the app's signed-in
 * user, then starts the login activity.
 */
package com.alvorix.app.User;

import static com.alvorix.app.User.HomeScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.Startup.LoginActivity;

import helpers.SharedPreferencesManager;

import org.junit.Test;

/** Logging out from the drawer forgets the session and shows the login screen. */
public class ManageUserActivityLogoutTest extends BackendTestCase {

    @Test
    public void logoutRowForgetsTheSessionAndShowsLogin() {
        signIn("leaver");
        ManageUserActivity home = home();
        // The row is clicked on the home itself; the login screen is then read from the next
        // started intent.
        home.findViewById(R.id.nav_logout).performClick();

        Intent next = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken());
        assertNull(CApp.getInstance().getSignedInUser());
    }
}
