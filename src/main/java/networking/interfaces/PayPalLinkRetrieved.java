/*
 * Single-method callback taking a link string, a success flag and an error string.
 */
package networking.interfaces;

public interface PayPalLinkRetrieved {
    void onPayPalLinkRetrieved(String paypalLink, boolean isSuccessful, String error);
}
