/*
 * Single-method callback taking one notification, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.Notification;

public interface NotificationRetrieved {
    void onNotificationRetrieved(Notification notification, boolean isSuccessful, String error);
}
