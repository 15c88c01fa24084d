/*
 * Single-method callback taking a login URL string, a success flag and an error string.
 */
package networking.interfaces;

public interface PaypalAccountLinkRetrieved {
    void onPaypalAccountLinkRetrieved(String loginUrl, boolean isRetrieveSuccessful, String error);
}
