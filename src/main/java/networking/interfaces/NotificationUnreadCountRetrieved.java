/*
 * Single-method callback taking a boxed unread count, which may be null, plus a success flag and
 * an error string.
 */
package networking.interfaces;

public interface NotificationUnreadCountRetrieved {
    void onNotificationUnreadCountRetrieved(Integer count, boolean isSuccessful, String error);
}
