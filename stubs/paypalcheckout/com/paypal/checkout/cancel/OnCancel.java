/*
 * Stand-in for the PayPal native checkout SDK (com.paypal.checkout), written from the app's calls:
 * no served version takes the app's four-callback start (survey vendored.md) and PayPal cannot be
 * reached. Told when the checkout ends without payment.
 */
package com.paypal.checkout.cancel;

public interface OnCancel {
    void onCancel();
}
