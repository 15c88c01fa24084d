/*
 * Callback returning an updated campaign offer, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.CampaignOffer;

public interface CampaignOfferUpdated {
    public void onCampaignOfferUpdated(CampaignOffer item, boolean isError, String error);
}
