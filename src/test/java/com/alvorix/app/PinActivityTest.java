/*
 * Drives PinActivity by clicking its on-screen digit buttons. start() builds the activity with a
 * PIN mode and an exit flag. press() finds each key by its exact button text and clicks it,
 * letting queued work run before the next key. A PIN created and confirmed in one activity is
 * expected to be the one a later VERIFY activity accepts in the same test. The logout test signs
 * in first and checks that confirming the dialog clears the token and the signed-in user.
 */
package com.alvorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.alvorix.app.Startup.LoginActivity;
import com.alvorix.app.Startup.LoginRecoveryTest;

import helpers.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Creating and verifying the app PIN, and logging out from the PIN screen. */
public class PinActivityTest extends BackendTestCase {

    @Test
    public void createdPinIsConfirmedReturnedToTheCallerAndThenVerified() {
        PinActivity create = start(PinActivity.PinMode.CREATE, false);
        assertEquals(View.GONE, create.findViewById(R.id.logout).getVisibility());
        // Four digits end the first entry. The screen then asks for the same four again, and
        // matching them finishes with RESULT_OK.
        press(create, "1", "2", "3", "4");
        assertTrue(texts(create.getWindow().getDecorView()).contains("Confirm your PIN"));
        press(create, "1", "2", "3", "4");
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        PinActivity verify = start(PinActivity.PinMode.VERIFY, false);
        // A wrong PIN shows the error and keeps the screen open. The correct one, 1234 from the
        // create step, finishes it with RESULT_OK.
        press(verify, "9", "9", "9", "9");
        assertTrue(texts(verify.getWindow().getDecorView()).contains("Incorrect PIN. Try again"));
        assertFalse(verify.isFinishing());
        press(verify, "1", "2", "3", "4");
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void backLeavesVerificationOnlyWhenTheCallerAllowsIt() {
        PinActivity locked = start(PinActivity.PinMode.VERIFY, false);
        // With CAN_EXIT_ON_VERIFY false, back is ignored and the activity stays open.
        locked.onBackPressed();
        assertFalse(locked.isFinishing());

        PinActivity free = start(PinActivity.PinMode.VERIFY, true);
        free.onBackPressed();
        assertTrue(free.isFinishing());
    }

    @Test
    public void logoutAfterConfirmationSignsOutAndOpensLogin() {
        signIn("pin_user");
        PinActivity pin = start(PinActivity.PinMode.VERIFY, false);
        assertEquals(View.VISIBLE, pin.findViewById(R.id.logout).getVisibility());
        pin.findViewById(R.id.logout).performClick();

        // One-element holder that lets the polling lambda keep the dialog. The wait also requires
        // its view, because the positive button is looked up in that view.
        Fragment[] dialog = new Fragment[1];
        waitFor(() -> (dialog[0] = pin.getSupportFragmentManager().findFragmentByTag("StylishDialog")) != null
                && dialog[0].getView() != null);
        assertTrue(texts(dialog[0].getView()).contains("Are you sure?"));
        tap(dialog[0].getView().findViewById(R.id.positive));

        assertEquals(LoginActivity.class.getName(), nextStarted(pin).getComponent().getClassName());
        // Logging out must clear both the stored access token and the app's signed-in user.
        assertNull(SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken());
        assertNull(CApp.getInstance().getSignedInUser());
    }

    /**
     * PIN_MODE takes PinMode's int constants. waitFor with an always-true condition lets the work
     * queued during setup run before keys are pressed.
     */
    private static PinActivity start(int mode, boolean canExit) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PinActivity.class)
                .putExtra(PinActivity.PIN_MODE, mode).putExtra(PinActivity.CAN_EXIT_ON_VERIFY, canExit);
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        waitFor(() -> true);
        return pin;
    }

    /**
     * Running queued work after each key lets the activity handle one digit before the next
     * arrives, including the switch to the confirm step.
     */
    private static void press(PinActivity pin, String... keys) {
        for (String key : keys) {
            findKey(pin.getWindow().getDecorView(), key).performClick();
            waitFor(() -> true);
        }
    }

    /**
     * Depth-first search for the first Button whose text is exactly the key. Returns null when
     * none matches, and press() then fails with a NullPointerException.
     */
    private static View findKey(View view, String key) {
        if (view instanceof Button && key.equals(((Button) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findKey(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }
}
