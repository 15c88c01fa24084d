/*
 * Single-method callback taking a list of notifications without a page number, plus a success flag
 * and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Notification;

public interface NotificationsRetrieved {
    void onNotificationsRetrieved(ArrayList<Notification> notifications, boolean isSuccessful, String error);
}
