/*
 * Single-method callback taking a list of inbox messages, the total count, the page count, a
 * success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.InboxMessage;

public interface MarketingInboxMessagesRetrieved {
    void onMarketingInboxMessagesRetrieved(ArrayList<InboxMessage> messages, int count, int pages, boolean isRetrieveSuccessful, String error);
}
