/*
 * Single-method callback taking a URL, a campaign withdrawal id, a success flag and an error
 * string.
 */
package networking.interfaces;

public interface PayPalPaymentLinkRetrieved {
    void onPayPalPaymentLinkRetrieved(String url, int campaignWithdrawalId, boolean isRetrieveSuccessful, String error);
}
