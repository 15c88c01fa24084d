/*
 * Single-method callback taking a token string, a success flag and an error string.
 */
package networking.interfaces;

public interface PayPalTokenRetrieved {
    void onPayPalTokenRetrieved(String token, boolean isRetrieveSuccessful, String error);
}
