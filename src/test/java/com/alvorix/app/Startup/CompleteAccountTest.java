/*
 * Exercises CompleteEmailActivity and CompleteProfileActivity against the backend. socialSignIn()
 * stores the access token from a social login, and each test waits for CApp's signed-in user
 * before typing. Results are checked through the next started activity, toasts or dialogs, and a
 * direct API call that proves the change reached the server. The e-mail tests show that new
 * credentials work for a normal login, and that an address already registered is refused.
 */
package com.alvorix.app.Startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import helpers.SharedPreferencesManager;
import networking.managers.APIManager;
import networking.queries.LoginRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Completing an account after a social sign-up with e-mail and password, and the basic
 * profile screen that nothing in the app starts yet, started as a caller would.
 */
public class CompleteAccountTest extends BackendTestCase {

    @Test
    public void socialUserSetsEmailAndPasswordAndCanThenLogInWithThem() throws Exception {
        socialSignIn("ce-1001");
        CompleteEmailActivity screen = Robolectric.buildActivity(CompleteEmailActivity.class).setup().get();
        // The screen loads the signed-in user itself, so the test waits for it before typing and
        // submitting.
        waitFor(() -> CApp.getInstance().getSignedInUser() != null);

        type(screen, R.id.email, "ce_1001@mail.test");
        type(screen, R.id.newPassword, "newpass42");
        type(screen, R.id.passwordConfirmation, "newpass42");
        screen.findViewById(R.id.confirmDetails).performClick();

        assertEquals(ManageUserActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        // A 200 from a plain login proves the server stored the new e-mail and password.
        assertEquals(200, APIManager.retrofit.create(APIManager.class)
                .login(new LoginRequest("ce_1001@mail.test", "newpass42")).execute().code());
    }

    @Test
    public void anAddressTakenByAnotherAccountIsRefused() {
        // The returned string is the e-mail address of the registered account, used here as the
        // address that is already taken.
        String taken = LoginRecoveryTest.register("ce_owner");
        socialSignIn("ce-1002");
        CompleteEmailActivity screen = Robolectric.buildActivity(CompleteEmailActivity.class).setup().get();
        waitFor(() -> CApp.getInstance().getSignedInUser() != null);

        type(screen, R.id.email, taken);
        type(screen, R.id.newPassword, "newpass42");
        type(screen, R.id.passwordConfirmation, "newpass42");
        screen.findViewById(R.id.confirmDetails).performClick();

        LoginRecoveryTest.waitForDialogText("This e-mail is already taken");
        // After the refusal, no other screen may have been started.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void profileScreenShowsTheProfileAndSavesTheChanges() throws Exception {
        signIn("cp_user");
        CompleteProfileActivity screen = Robolectric.buildActivity(CompleteProfileActivity.class).setup().get();
        // The form is filled from the server asynchronously. Waiting for the full name before
        // typing keeps the load from overwriting the new value.
        waitFor(() -> "cp_user Tester".equals(text(screen, R.id.fullName)));
        assertEquals("cp_user@mail.test", text(screen, R.id.email));

        type(screen, R.id.fullName, "Carla Pinto");
        screen.findViewById(R.id.confirmDetails).performClick();

        assertEquals(ManageUserActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Reads the user back from the server to confirm the new name was saved.
        assertEquals("Carla Pinto", APIManager.retrofit.create(APIManager.class).getUser().execute().body().data.getName());
    }

    /** Signs in through the backend's social login as a new user (one with "complete_user_info"). */
    private static void socialSignIn(String code) {
        // The token is written to shared preferences so later screens and API calls run as this
        // user. An IOException becomes an AssertionError so callers need no throws clause.
        try {
            String token = APIManager.retrofit.create(APIManager.class).socialLogin("linkedin", code).execute().body().data.accessToken;
            SharedPreferencesManager.getInstance(CApp.getInstance()).setAccessToken(token);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Throws ClassCastException if the id is not an EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Like type(), this assumes the view is an EditText and returns its current text.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
