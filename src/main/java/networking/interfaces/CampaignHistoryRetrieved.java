/*
 * Callback delivering campaign history entries as a list, together with an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.CampaignHistory;

public interface CampaignHistoryRetrieved {
    public void onCampaignHistoryRetrieved(ArrayList<CampaignHistory> items, boolean isError, String error);
}
