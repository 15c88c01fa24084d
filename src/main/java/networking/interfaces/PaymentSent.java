/*
 * Single-method callback taking only a send success flag and an error string.
 */
package networking.interfaces;

public interface PaymentSent {
    void onPaymentSent(boolean isSendSuccessful, String error);
}
