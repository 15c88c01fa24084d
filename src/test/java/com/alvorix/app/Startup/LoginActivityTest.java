/*
 * Drives the login screen against the test backend. One test signs in with an e-mail and password
 * and expects the user screen and a stored access token. The other rotates the screen while the
 * password-recovery dialog is up.
 */
package com.alvorix.app.Startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import helpers.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginActivityTest extends BackendTestCase {

    @Test
    public void verifiedUserLogsInAndReachesTheUserScreen() {
        signIn("lena");
        // signIn leaves a token in the shared preferences, so it is cleared here; the non-null
        // token checked at the end can then only come from this login.
        SharedPreferencesManager.getInstance(CApp.getInstance()).setAccessToken(null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("lena@mail.test");
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        tap(login.findViewById(R.id.login));

        Intent next = nextStarted(login);
        assertEquals(ManageUserActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken());
    }

    @Test
    public void aDialogOpenWhenTheScreenRotatesClosesAndTheScreenStaysUsable() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.forgotPassword).performClick();
        LoginRecoveryTest.waitForDialog(controller.get());

        LoginActivity login = controller.recreate().get();
        // Recreating the activity must drop the dialog fragment tagged StylishDialog rather than
        // restore it, so the wait holds until no such fragment is found.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("StylishDialog") == null);
        // A second tap shows that the recreated screen can still open a working recovery dialog.
        login.findViewById(R.id.forgotPassword).performClick();
        assertTrue(texts(LoginRecoveryTest.waitForDialog(login).getView()).contains("Forgot your password?"));
    }
}
