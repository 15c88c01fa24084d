/*
 * Single-method callback taking the sent chat message, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.ChatMessage;

public interface MessageSent {
    void onMessageSent(ChatMessage chatMessage, boolean isSendSuccessful, String error);
}
