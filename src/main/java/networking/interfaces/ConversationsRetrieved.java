/*
 * Callback delivering a list of conversations, together with an error flag and its message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Conversation;

public interface ConversationsRetrieved {
    public void onConversationsRetrieved(ArrayList<Conversation> items, boolean isError, String error);
}
