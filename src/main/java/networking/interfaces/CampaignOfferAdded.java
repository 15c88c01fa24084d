/*
 * Callback returning a newly added campaign offer, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.CampaignOffer;

public interface CampaignOfferAdded {
    public void onCampaignOfferAdded(CampaignOffer item, boolean isError, String error);
}
