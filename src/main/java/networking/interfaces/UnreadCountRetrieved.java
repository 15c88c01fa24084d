/*
 * Single-method callback taking an unread count bean, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.UnreadCount;

public interface UnreadCountRetrieved {
    void onUnreadCountRetrieved(UnreadCount unreadCount, boolean isRetrieveSuccessful, String error);
}
