/*
 * Single-method callback taking a payment info bean, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.PaymentInfo;

public interface PaymentInfoRetrieved {
    void onPaymentInfoRetrieved(PaymentInfo paymentInfo, boolean isRetrieveSuccessful, String error);
}
