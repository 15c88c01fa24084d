/*
 * Single-method callback taking a URL string, a success flag and an error string.
 */
package networking.interfaces;

public interface StripeAccountLinkRetrieved {
    void onStripeAccountLinkRetrieved(String url, boolean isSuccessful, String error);
}
