/*
 * Builds ManageUserActivity directly and waits until its container holds MyProfileFragment with a
 * created view. The helpers type, error and click all act on that saved view. click runs the main
 * looper's queued tasks before each tap. stored reads the current user from the server, and
 * dialogTexts reads the newest showing dialog, or empty when there is none. The tests cover saving
 * details, detail validation, social links, changing the password with its checks, and keeping the
 * stored profile link.
 */
package com.alvorix.app.User.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import networking.beans.User;
import networking.managers.APIManager;
import networking.queries.LoginRequest;
import networking.queries.UpdateUserRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyProfileFragmentTest extends BackendTestCase {

    private ManageUserActivity home;
    private View profile;

    /** Opens the signed-in home, whose default menu row is My Profile. */
    private void openProfile() {
        // No menu row is tapped; My Profile is what the home shows first.
        home = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        // The fragment is added and its view created after setup, so both conditions are polled.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.userContainer) instanceof MyProfileFragment
                && home.getSupportFragmentManager().findFragmentById(R.id.userContainer).getView() != null);
        profile = home.getSupportFragmentManager().findFragmentById(R.id.userContainer).getView();
    }

    private void type(int id, String text) {
        ((EditText) profile.findViewById(id)).setText(text);
    }

    private CharSequence error(int id) {
        return ((EditText) profile.findViewById(id)).getError();
    }

    private void click(int id) {
        // Idling first lets queued main-thread work finish before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(id).performClick();
    }

    private static User stored() throws Exception {
        return APIManager.retrofit.create(APIManager.class).getUser().execute().body().data;
    }

    private static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty string when no dialog exists or the latest one is dismissed, so contains checks
        // fail instead of throwing.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    @Test
    public void savedDetailsReachTheServerAndTheDrawer() throws Exception {
        signIn("mpDetails");
        openProfile();

        type(R.id.fullName, "Mira Renamed");
        click(R.id.confirmDetails);

        waitFor(() -> "Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Mira Renamed", stored().getName());
        // The drawer header name also updates, after the server save.
        waitFor(() -> ((TextView) home.findViewById(R.id.name)).getText().toString().equals("Mira Renamed"));
    }

    @Test
    public void detailsNeedAValidEmailAndAFreeUsername() throws Exception {
        // This account exists only so its username is taken later.
        signIn("mpTaken");
        signIn("mpChecks");
        openProfile();

        type(R.id.email, "not-an-email");
        click(R.id.confirmDetails);
        // A value with no email shape gets the error Invalid.
        assertEquals("Invalid", error(R.id.email).toString());

        type(R.id.email, "mpChecks@mail.test");
        // The email is fixed so the empty name is the only failing field.
        type(R.id.fullName, "");
        click(R.id.confirmDetails);
        assertEquals("Required", error(R.id.fullName).toString());

        type(R.id.fullName, "Still Me");
        type(R.id.username, "mpTaken");
        click(R.id.confirmDetails);
        waitFor(() -> dialogTexts().contains("Update Failed"));
        assertTrue(dialogTexts().contains("Username is already taken"));
        // After the failed save the server still holds the old username and the default name.
        assertEquals("mpChecks", stored().getUsername());
        assertEquals("mpChecks Tester", stored().getName());
    }

    @Test
    public void socialLinksAreSavedAsLinks() throws Exception {
        signIn("mpSocial");
        openProfile();

        // A bare handle and a partial address must both end up stored as full links.
        type(R.id.facebook, "mira.fb");
        type(R.id.instagram, "instagram.com/mira.ig");
        click(R.id.confirmSocials);

        waitFor(() -> "Updated".equals(ShadowToast.getTextOfLatestToast()));
        User user = stored();
        // The stored value is the assertion message, shown if the check fails.
        assertTrue(user.getFacebook(), user.getFacebook().endsWith("facebook.com/mira.fb"));
        assertTrue(user.getInstagram(), user.getInstagram().endsWith("instagram.com/mira.ig"));
    }

    @Test
    public void changedPasswordSignsInAfterwards() throws Exception {
        signIn("mpPassword");
        openProfile();

        // The old password is the one signIn sets up, and the new one is typed twice.
        type(R.id.oldPassword, "secret123");
        type(R.id.newPassword, "fresh4567");
        type(R.id.passwordConfirmation, "fresh4567");
        click(R.id.changePassword);

        waitFor(() -> "Password Changed".equals(ShadowToast.getTextOfLatestToast()));
        // The account must log in with the new password.
        assertTrue(APIManager.retrofit.create(APIManager.class)
                .login(new LoginRequest("mpPassword@mail.test", "fresh4567")).execute().isSuccessful());
    }

    @Test
    public void passwordChangeRefusesWeakMismatchedOrWrongOldPasswords() throws Exception {
        signIn("mpPwChecks");
        openProfile();

        type(R.id.oldPassword, "secret123");
        // A three-character password shows the password_rule text in passwordValidation.
        type(R.id.newPassword, "abc");
        click(R.id.changePassword);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.passwordValidation).getVisibility());
        assertEquals(home.getString(R.string.password_rule), ((TextView) profile.findViewById(R.id.passwordValidation)).getText().toString());

        type(R.id.newPassword, "fresh4567");
        // The confirmation differs in its last character, which must give Mismatching passwords.
        type(R.id.passwordConfirmation, "fresh4568");
        click(R.id.changePassword);
        assertEquals("Mismatching passwords", error(R.id.passwordConfirmation).toString());

        // New and confirmation now match, so only the wrong old password is left for the server to
        // refuse.
        type(R.id.oldPassword, "wrong999");
        type(R.id.passwordConfirmation, "fresh4567");
        click(R.id.changePassword);
        waitFor(() -> dialogTexts().contains("Update Failed"));
        assertTrue(dialogTexts().contains("The old password is wrong"));
        // The original password still logs in after the refusal.
        assertTrue(APIManager.retrofit.create(APIManager.class)
                .login(new LoginRequest("mpPwChecks@mail.test", "secret123")).execute().isSuccessful());
    }

    /** Saving the social links keeps the stored profile link that the page shows. */
    @Test
    public void savingSocialLinksKeepsTheStoredProfileLink() throws Exception {
        signIn("mpLink");
        UpdateUserRequest link = new UpdateUserRequest();
        // The profile link is set on the server before the screen opens.
        link.alvorix = "mira.link";
        APIManager.retrofit.create(APIManager.class).updateUser(link).execute();
        // The app's cached user is replaced with the stored one, so the screen shows the link.
        CApp.getInstance().setUser(stored());
        openProfile();

        // Saving without edits must send the link the screen already holds.
        click(R.id.confirmSocials);

        waitFor(() -> "Updated".equals(ShadowToast.getTextOfLatestToast()));
        // The stored link stays unchanged after the save.
        assertEquals("mira.link", stored().getAlvorix());
    }
}
