/*
 * Single-method callback taking a list of chat messages, a success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ChatMessage;

public interface MessagesRetrieved {
    void onMessagesRetrieved(ArrayList<ChatMessage> messages, boolean isRetrieveSuccessful , String error);
}
