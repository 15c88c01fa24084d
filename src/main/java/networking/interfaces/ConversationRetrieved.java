/*
 * Callback returning a single conversation, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.Conversation;

public interface ConversationRetrieved {
    public void onConversationRetrieved(Conversation item, boolean isError, String error);
}
