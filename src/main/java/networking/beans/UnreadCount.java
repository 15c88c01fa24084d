/*
 * Read-only holder for three unread counters (messages, campaign messages and notifications),
 * filled by deserialization and exposed through getters.
 */
package networking.beans;

import java.io.Serializable;

public class UnreadCount implements Serializable {
    int unreadMessages, unreadCampaignMessages, unreadNotifications;

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public int getUnreadCampaignMessages() {
        return unreadCampaignMessages;
    }

    public int getUnreadNotifications() {
        return unreadNotifications;
    }
}
