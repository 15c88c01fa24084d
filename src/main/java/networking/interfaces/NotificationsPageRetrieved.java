/*
 * Single-method callback taking the page number, that page's notifications, a success flag and an
 * error string, so callers can tell pages apart.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Notification;

public interface NotificationsPageRetrieved {
    void onNotificationsRetrieved(int page, ArrayList<Notification> notifications, boolean isSuccessful, String error);
}
