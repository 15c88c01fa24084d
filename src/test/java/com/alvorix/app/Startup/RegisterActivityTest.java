/*
 * Fills the registration form through its views and checks both the screen's own validation and
 * the account the backend creates. One test runs the whole successful path through the gender
 * list, the date popup and the success dialog. Another submits repeatedly, correcting one field
 * and breaking the next, so each submit shows a single field's error. A third checks the live
 * username check.
 */
package com.alvorix.app.Startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Registering an account: the form's live and submit checks, then the backend's account. */
public class RegisterActivityTest extends BackendTestCase {

    @Test
    public void filledFormCreatesTheAccountAndSendsTheActivationMail() {
        // Creating this username through the API first makes the screen's live availability check
        // report it as taken.
        LoginRecoveryTest.register("taken_name");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView usernameValidation = register.findViewById(R.id.usernameValidation);

        type(register, R.id.username, "taken_name");
        waitFor(() -> usernameValidation.getVisibility() == View.VISIBLE
                && "Username is already taken".equals(usernameValidation.getText().toString()));
        type(register, R.id.username, "nadia_r");
        waitFor(() -> usernameValidation.getVisibility() == View.GONE);

        type(register, R.id.fullName, "Nadia Rahman");
        type(register, R.id.phone, "2025550123");
        type(register, R.id.email, "nadia_r@mail.test");
        register.findViewById(R.id.gender).performClick();
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the gender list is the one the next assertion expects to read as Female.
        shadowOf(genders.getListView()).performItemClick(1);
        assertEquals("Female", text(register, R.id.gender));
        waitFor(() -> true);
        register.findViewById(R.id.birthDate).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((Button) ((ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0)).getChildAt(1)).performClick();
        assertTrue(text(register, R.id.birthDate).matches("\\d\\d/\\d\\d/\\d\\d"));
        assertEquals(new SimpleDateFormat("MM/dd/yy", Locale.US).format(new Date()), text(register, R.id.birthDate));
        type(register, R.id.password, "secret123");
        type(register, R.id.confirmPassword, "secret123");
        waitFor(() -> true);
        register.findViewById(R.id.register).performClick();

        // This repeats the polling in LoginRecoveryTest.waitForDialog, written out here because
        // that helper accepts only a LoginActivity.
        Fragment[] done = new Fragment[1];
        waitFor(() -> (done[0] = register.getSupportFragmentManager().findFragmentByTag("StylishDialog")) != null
                && done[0].getView() != null);
        assertTrue(texts(done[0].getView()).contains("Account Created"));
        // Exactly one verification mail shows that the account was created once and its activation
        // mail was sent.
        assertEquals(1, LoginRecoveryTest.mailsTo("nadia_r@mail.test", "Verify your e-mail"));
        tap(done[0].getView().findViewById(R.id.positive));
        assertEquals(LoginActivity.class.getName(), nextStarted(register).getComponent().getClassName());
    }

    @Test
    public void formChecksStopBadInputBeforeTheServer() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.fullName, "Omar Said");
        type(register, R.id.username, "om");
        type(register, R.id.phone, "2025550123");
        type(register, R.id.email, "omar_s@mail.test");
        type(register, R.id.gender, "Male");
        ((EditText) register.findViewById(R.id.birthDate)).setTag("03/04/1991");
        type(register, R.id.password, "secretpass");
        type(register, R.id.confirmPassword, "secretpass");

        submit(register);
        assertEquals("At least 3 chars", String.valueOf(((EditText) register.findViewById(R.id.username)).getError()));

        type(register, R.id.username, "omar_s");
        type(register, R.id.phone, "12");
        submit(register);
        assertEquals("Invalid", String.valueOf(((EditText) register.findViewById(R.id.phone)).getError()));

        type(register, R.id.phone, "2025550123");
        // The domain has no dot, and the form rejects it as an invalid address.
        type(register, R.id.email, "omar_s@mail");
        submit(register);
        assertEquals("Invalid", String.valueOf(((EditText) register.findViewById(R.id.email)).getError()));

        type(register, R.id.email, "omar_s@mail.test");
        submit(register);
        // A letters-only password, unlike the secret123 accepted elsewhere, makes the password
        // hint visible.
        assertEquals(View.VISIBLE, register.findViewById(R.id.passwordValidation).getVisibility());

        type(register, R.id.password, "secret123");
        type(register, R.id.confirmPassword, "secret124");
        submit(register);
        assertEquals("Mismatching passwords", String.valueOf(((EditText) register.findViewById(R.id.confirmPassword)).getError()));

        // No verification mail means none of the five submits reached account creation on the
        // server.
        assertEquals(0, LoginRecoveryTest.mailsTo("omar_s@mail.test", "Verify your e-mail"));
    }

    @Test
    public void usernameStartingWithADotIsRefusedAsYouType() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.username, ".dot");
        TextView validation = register.findViewById(R.id.usernameValidation);
        assertEquals(View.VISIBLE, validation.getVisibility());
        assertEquals("Username cannot start wih dot", validation.getText().toString());
    }

    /**
     * The always-true waits before and after the click serve only as pause points around the
     * submit.
     */
    private static void submit(RegisterActivity register) {
        waitFor(() -> true);
        register.findViewById(R.id.register).performClick();
        waitFor(() -> true);
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(RegisterActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
