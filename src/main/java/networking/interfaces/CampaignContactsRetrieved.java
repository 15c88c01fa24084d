/*
 * Callback delivering the contacts of a campaign as a list, together with an error flag and
 * message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.CampaignContact;

public interface CampaignContactsRetrieved {
    public void onCampaignContactsRetrieved(ArrayList<CampaignContact> items, boolean isError, String error);
}
