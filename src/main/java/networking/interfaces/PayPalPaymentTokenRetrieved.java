/*
 * Single-method callback taking a ppid token string, a success flag and an error string.
 */
package networking.interfaces;

public interface PayPalPaymentTokenRetrieved {
    void onPayPalPaymentTokenRetrieved(String ppid, boolean isRetrieveSuccessful, String error);
}
