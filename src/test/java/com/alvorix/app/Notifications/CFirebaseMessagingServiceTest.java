/*
 * Feeds Firebase pushes straight into CFirebaseMessagingService and inspects the system
 * notifications Robolectric recorded. push() builds the Bundle the way FCM does. A notification
 * push should post a notification that opens ViewNotificationActivity and should store the badge
 * count. A chat push for a conversation registered as active in CApp should post nothing, until
 * that conversation is removed.
 */
package com.alvorix.app.Notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.google.firebase.messaging.RemoteMessage;

import helpers.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CFirebaseMessagingServiceTest extends BackendTestCase {

    /**
     * Setting "gcm.n.e" to "1" marks the bundle as a notification message. A null title leaves a
     * data-only push. The data arguments are key/value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static RemoteMessage push(String title, String body, String... data) {
        Bundle b = new Bundle();
        if (title != null) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", title);
            b.putString("gcm.n.body", body);
        }
        for (int i = 0; i < data.length; i += 2) b.putString(data[i], data[i + 1]);
        return new RemoteMessage(b);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) CApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification push shows a system notification that opens ViewNotificationActivity; its badge is kept. */
    @Test
    public void notificationPushIsShownAndKeepsTheBadge() {
        CFirebaseMessagingService service = Robolectric.setupService(CFirebaseMessagingService.class);
        // The "badge" value "3" is expected to be stored as the integer 3.
        service.onMessageReceived(push("New follower", "Mia follows you", "badge", "3", "data", "{\"id\":5}"));

        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("New follower", shadowOf(shown).getContentTitle().toString());
        assertEquals("Mia follows you", shadowOf(shown).getContentText().toString());
        // The PendingIntent's saved intent shows where a tap leads, and that the push's "data"
        // payload is passed on unchanged.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ViewNotificationActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("{\"id\":5}", opens.getStringExtra("data"));
        assertEquals(Integer.valueOf(3), SharedPreferencesManager.getInstance(CApp.getInstance()).getNotificationsBadge());
    }

    /** A chat message for a conversation open on screen shows no system notification. */
    @Test
    public void chatPushForAnOpenConversationIsNotNotified() {
        // Conversation 77 is marked as on screen, so the chat message for it must be suppressed.
        CApp.getInstance().getActiveConversations().add(77);
        CFirebaseMessagingService service = Robolectric.setupService(CFirebaseMessagingService.class);
        service.onMessageReceived(push("Ann", "Hello", "message", "{\"id\":1,\"conversationId\":77,\"content\":\"Hello\"}"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        // Boxing removes the value 77 rather than, on a List, the element at index 77.
        CApp.getInstance().getActiveConversations().remove(Integer.valueOf(77));
        service.onMessageReceived(push("Ann", "Hello again", "message", "{\"id\":2,\"conversationId\":77,\"content\":\"Hello again\"}"));
        // With the conversation no longer active, the same kind of push posts exactly one
        // notification.
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
    }
}
