/*
 * Single-method callback taking a campaign offer, an integer status, a found flag rather than a
 * success flag, and an error string.
 */
package networking.interfaces;

import networking.beans.CampaignOffer;

public interface PaymentStatusAvailabilityRetrieved {
    void onPaymentStatusAvailabilityRetrieved(CampaignOffer offer, int status, boolean isFound, String error);
}
