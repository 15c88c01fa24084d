/*
 * Callback returning an opened conversation, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.Conversation;

public interface ConversationOpened {
    public void onConversationOpened(Conversation item, boolean isError, String error);
}
