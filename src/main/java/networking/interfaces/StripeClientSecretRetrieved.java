/*
 * Single-method callback taking a client secret string, a success flag and an error string.
 */
package networking.interfaces;

public interface StripeClientSecretRetrieved {
    void onStripeClientSecretRetrieved(String clientSecret, boolean isRetrieveSuccessful, String error);
}
