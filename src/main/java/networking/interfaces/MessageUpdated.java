/*
 * Single-method callback taking the updated chat message, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.ChatMessage;

public interface MessageUpdated {
    void onMessageUpdated(ChatMessage chatMessage, boolean isUpdateSuccessful, String error);
}
