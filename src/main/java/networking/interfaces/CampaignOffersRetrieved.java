/*
 * Callback delivering one page of campaign offers along with the request that produced it. It also
 * passes the current and last page numbers, the total count and error state.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.CampaignOffer;
import networking.queries.CampaignOffersRequest;

public interface CampaignOffersRetrieved {
    public void onCampaignOffersRetrieved(ArrayList<CampaignOffer> items, CampaignOffersRequest campaignOffersRequest, int currentPage, int lastPage, int total, boolean isError, String error);
}
