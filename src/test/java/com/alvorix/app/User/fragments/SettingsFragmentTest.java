/*
 * Covers the settings screen opened from the drawer: the version label, the contact link that
 * leads to the support form, the confirmation dialogs for deactivate and delete, and the form's
 * email check. Sent questions are confirmed in the test server's outbox, found by their body text,
 * rather than through the screen alone.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.HomeScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ContactUsActivity;
import com.alvorix.app.User.ManageUserActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The settings page shows the version and leads to the support form, which reaches support. */
public class SettingsFragmentTest extends BackendTestCase {

    @Test
    public void settingsShowTheVersionAndContactUsSendsTheQuestionToSupport() {
        signIn("asker");
        ManageUserActivity home = home();
        Fragment settings = openMenu(home, R.id.nav_settings);
        assertTrue(settings instanceof SettingsFragment);
        assertEquals("1.0", ((android.widget.TextView) settings.getView().findViewById(R.id.version)).getText().toString());

        settings.getView().findViewById(R.id.contactUs).performClick();
        Intent next = nextStarted(home);
        assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is replayed into a real ContactUsActivity, so the form runs as it
        // would after the tap.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
        ((EditText) contact.findViewById(R.id.email)).setText("asker@mail.test");
        ((EditText) contact.findViewById(R.id.question)).setText("How do I export my lists?");
        contact.findViewById(R.id.send).performClick();

        waitFor(() -> dialogText().contains("We will get back to you shortly"));
        // Finds the outbox message whose body is the question; null if no matching message was
        // sent.
        BackendServer.OutboxMessage sent = server.getOutbox().stream()
                .filter(m -> "How do I export my lists?".equals(m.body)).findFirst().orElse(null);
        assertTrue(sent != null);
    }

    @Test
    public void deactivateAndDeleteAccountAskForConfirmation() {
        signIn("leaver");
        Fragment settings = openMenu(home(), R.id.nav_settings);
        // Each button here is checked only by the text of the dialog it raises; the test never
        // confirms either dialog.
        tap(settings.getView().findViewById(R.id.deactivate));
        assertTrue(dialogText().contains("Your account will be activated once you login again"));
        tap(settings.getView().findViewById(R.id.deleteAccount));
        assertTrue(dialogText().contains("All your data will be deleted"));
    }

    @Test
    public void theSupportFormRefusesAnInvalidEmail() {
        signIn("badasker");
        // The form is opened directly, without the settings screen or an intent.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ((EditText) contact.findViewById(R.id.email)).setText("not-an-email");
        ((EditText) contact.findViewById(R.id.question)).setText("Anyone there?");
        contact.findViewById(R.id.send).performClick();
        waitFor(() -> true);

        assertEquals("Invalid", ((EditText) contact.findViewById(R.id.email)).getError().toString());
        // An invalid email must block sending, so no outbox message may carry this question.
        assertTrue(server.getOutbox().stream().noneMatch(m -> "Anyone there?".equals(m.body)));
    }
}
