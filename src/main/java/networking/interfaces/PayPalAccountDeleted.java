/*
 * Single-method callback taking the integer payment source id, a delete success flag and an error
 * string.
 */
package networking.interfaces;

public interface PayPalAccountDeleted {
    void onPayPalAccountDeleted(int paymentSourceId, boolean isDeleteSuccessful, String error);
}
