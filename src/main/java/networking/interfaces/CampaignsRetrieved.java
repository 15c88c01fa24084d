/*
 * Callback delivering a list of campaigns, plus an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Campaign;

public interface CampaignsRetrieved {
    public void onCampaignsRetrieved(ArrayList<Campaign> items, boolean isError, String error);
}
