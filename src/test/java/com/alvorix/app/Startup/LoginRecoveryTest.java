/*
 * Exercises the login screen's two recovery paths, resending the activation mail and resetting the
 * password, and checks their effect by counting mails in the test server's outbox. The public
 * static helpers are shared with the other screen tests. register creates an unverified account
 * through the API, and mailsTo counts outbox matches. The wait helpers poll until the
 * StylishDialog fragment or a shown dialog's text appears.
 */
package com.alvorix.app.Startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;

import backend.BackendServer;
import networking.managers.APIManager;
import networking.queries.RegisterRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Resending the activation e-mail and asking for a password reset from the login screen. */
public class LoginRecoveryTest extends BackendTestCase {

    @Test
    public void unverifiedUserIsOfferedAndSentANewActivationLink() throws Exception {
        String email = register("recoveryRita");
        // Registering may already put this mail in the outbox, so the later wait expects exactly
        // one more than this baseline rather than a fixed count.
        int sentBefore = mailsTo(email, "Verify your e-mail");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.login).performClick();

        Fragment dialog = waitForDialog(login);
        assertTrue(texts(dialog.getView()).contains("Verification Required"));
        tap(dialog.getView().findViewById(R.id.positive));

        waitFor(() -> mailsTo(email, "Verify your e-mail") == sentBefore + 1);
        waitForDialogText("An activation link has been sent to your email");
    }

    @Test
    public void forgotPasswordSendsTheResetMailOnlyForAValidAddress() {
        String email = register("recoveryRosa");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("rosa@");
        login.findViewById(R.id.forgotPassword).performClick();

        Fragment dialog = waitForDialog(login);
        EditText input = dialog.getView().findViewById(R.id.input);
        assertEquals("rosa@", input.getText().toString());
        tap(dialog.getView().findViewById(R.id.positive));
        // The dialog itself refuses the address; the later wait for exactly one reset mail shows
        // that this tap sent none.
        assertEquals("Invalid", String.valueOf(input.getError()));

        input.setText(email);
        tap(dialog.getView().findViewById(R.id.positive));
        waitFor(() -> mailsTo(email, "Reset your password") == 1);
        waitForDialogText("An email has been sent to you with recovery link");
    }

    @Test
    public void forgotPasswordForAnUnknownAddressShowsTheServersError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("nobody-here@mail.test");
        login.findViewById(R.id.forgotPassword).performClick();
        tap(waitForDialog(login).getView().findViewById(R.id.positive));
        waitForDialogText("No account with this e-mail");
    }

    /** Registers through the API without verifying the address; returns the e-mail. */
    public static String register(String username) {
        try {
            RegisterRequest request = new RegisterRequest();
            request.name = username + " Tester";
            request.username = username;
            request.email = username + "@mail.test";
            request.phone = "+12025550100";
            request.gender = "Female";
            request.birthday = "01/02/1990";
            request.password = request.password_confirmation = "secret123";
            APIManager.retrofit.create(APIManager.class).register(request).execute();
            return request.email;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts outbox messages whose recipient and subject both match exactly; an empty outbox or no
     * match gives zero.
     */
    public static int mailsTo(String email, String subject) {
        int n = 0;
        for (BackendServer.OutboxMessage m : server.getOutbox())
            if (email.equals(m.to) && subject.equals(m.subject)) n++;
        return n;
    }

    /**
     * A one-element array lets the lambda hand back the fragment. The condition also waits for the
     * fragment's view, because a fragment can be found before its layout exists and callers read
     * views from it at once.
     */
    public static Fragment waitForDialog(LoginActivity activity) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = activity.getSupportFragmentManager().findFragmentByTag("StylishDialog")) != null
                && found[0].getView() != null);
        return found[0];
    }

    /** Waits until a showing dialog holds the text. */
    public static void waitForDialogText(String text) {
        try {
            waitFor(() -> dialogTexts().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no dialog says \"" + text + "\"; showing: " + dialogTexts());
        }
    }

    public static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        // Dialogs the shadow still lists after being dismissed are skipped. Each showing dialog's
        // text is followed by a bar, and the result is empty when no dialog is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) out.append(texts(dialog.getWindow().getDecorView())).append("|");
        return out.toString();
    }

}
