/*
 * Single-method callback taking the deleted chat message, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.ChatMessage;

public interface MessageDeleted {
    void onMessageDeleted(ChatMessage message, boolean isDeleteSuccessful, String error);
}
