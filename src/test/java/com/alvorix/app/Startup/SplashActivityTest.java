/*
 * Launches the splash screen and follows where it goes after the server's version check. It may go
 * to the login or user screen, to the update screen with or without a later option, or to the
 * notification from a tapped push. After a connection error it offers a retry.
 */
package com.alvorix.app.Startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.Notifications.ViewNotificationActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import networking.managers.APIManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: SplashActivity as the launcher starts it, through the version check at the server. */
public class SplashActivityTest extends BackendTestCase {

    @After
    public void currentVersionAgain() {
        // The server is shared between tests, so without this reset a raised version would carry
        // into the next test.
        server.getSettings().currentVersion = "1.0.0";
        server.getSettings().minimumVersion = "1.0.0";
    }

    private static SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void currentVersionLeadsToLoginOrWithATokenToTheUserScreen() {
        // A null intent starts the screen with no extras.
        SplashActivity splash = launch(null);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once signIn has stored a token, the same start goes to the user screen instead.
        signIn("splashy");
        splash = launch(null);
        assertEquals(ManageUserActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void availableUpdateIsOfferedWithLaterBesideTheNextScreen() {
        // A current version above the minimum of 1.0.0 is an optional update. The update screen
        // and the normal next screen are both started, in that order.
        server.getSettings().currentVersion = "1.1.0";
        SplashActivity splash = launch(null);
        Intent update = nextStarted(splash);
        assertEquals(NewUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        NewUpdateActivity screen = Robolectric.buildActivity(NewUpdateActivity.class, update).setup().get();
        assertEquals("New update is available", ((TextView) screen.findViewById(R.id.info)).getText().toString());
        tap(screen.findViewById(R.id.later));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unsupportedVersionOpensOnlyTheUpdateScreenWithoutLater() {
        // With the minimum raised as well, the update is required. Nothing follows the update
        // screen, and its later button is hidden.
        server.getSettings().currentVersion = "2.0.0";
        server.getSettings().minimumVersion = "2.0.0";
        SplashActivity splash = launch(null);
        Intent update = nextStarted(splash);
        assertEquals(NewUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        NewUpdateActivity screen = Robolectric.buildActivity(NewUpdateActivity.class, update).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.later).getVisibility());
    }

    @Test
    public void unsupportedVersionWithNoUpdateStillOpensTheUpdateScreen() {
        // Only the minimum is raised here, above the current 1.0.0, and the update screen still
        // opens.
        server.getSettings().minimumVersion = "2.0.0";
        SplashActivity splash = launch(null);
        assertEquals(NewUpdateActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void silentServerShowsTheErrorAndRetryGoesOnOnceItAnswers() throws Exception {
        int port = server.getPort();
        server.stop();
        // the app's kept-alive connections went with the stopped server (it answers them no more)
        APIManager.okHttpClient.connectionPool().evictAll();
        SplashActivity splash;
        try {
            splash = launch(null);
            View retry = splash.findViewById(R.id.retry);
            waitFor(() -> retry.isShown());
            assertTrue(texts(splash.findViewById(R.id.loadManager)).contains("Connection Error"));
            assertFalse(splash.isFinishing());
        } finally {
            // Restarting on the same port in finally keeps the server up for later tests even if
            // an assertion above fails, and the address the app uses still reaches it.
            server.start(port);
        }
        tap(splash.findViewById(R.id.retry));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void tappedPushOpensItsNotification() {
        // The push extras carry a JSON data payload and a title; the title is passed on to the
        // notification screen.
        Intent push = new Intent().putExtra("data", "{\"id\":7}").putExtra("title", "Hello");
        SplashActivity splash = launch(push);
        Intent next = nextStarted(splash);
        assertEquals(ViewNotificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hello", next.getStringExtra("title"));
    }
}
