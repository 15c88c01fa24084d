/*
 * Opens ViewNotificationActivity with a push's "data" JSON, as a tapped notification does, and
 * reads the activities it starts, newest first. Signed out, the activity sends the user to login.
 * Signed in, it starts ManageUserActivity and then the push's subject, and it finishes itself.
 */
package com.alvorix.app.Notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.Startup.LoginActivity;
import com.alvorix.app.User.ManageUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ViewNotificationActivityTest extends BackendTestCase {

    private static ViewNotificationActivity open(String data) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ViewNotificationActivity.class);
        intent.putExtra("data", data);
        return Robolectric.buildActivity(ViewNotificationActivity.class, intent).setup().get();
    }

    /** A tapped push opens the user screen and then what it is about; signed out it asks to log in. */
    @Test
    public void tappedPushOpensItsSubjectOrTheLogin() {
        // The ownerType "company" and ownerId 41 choose HomeActivity, with 41 passed as
        // COMPANY_ID.
        String data = "{\"id\":9,\"title\":\"New review\",\"ownerType\":\"company\",\"ownerId\":41}";
        ViewNotificationActivity signedOut = open(data);
        assertEquals(LoginActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());

        signIn("pushTapper");
        ViewNotificationActivity view = open(data);
        Intent subject = nextStarted(view); // the newest first: the subject, started after the user screen
        assertEquals(HomeActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals(41, subject.getIntExtra("COMPANY_ID", 0));
        assertEquals(ManageUserActivity.class.getName(), nextStarted(view).getComponent().getClassName());
        // The activity only routes the tap, so it finishes after starting the others.
        assertTrue(view.isFinishing());
    }
}
