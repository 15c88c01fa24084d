/*
 * Single-method callback taking an approve URL string, a success flag and an error string.
 */
package networking.interfaces;

public interface PayPalCheckoutLinkRetrieved {
    void onPayPalCheckoutLinkRetrieved(String approveUrl, boolean isRetrieveSuccessful, String error);
}
