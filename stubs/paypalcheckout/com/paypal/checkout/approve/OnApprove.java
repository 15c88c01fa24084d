/*
 * Stand-in for the PayPal native checkout SDK (com.paypal.checkout), written from the app's calls:
 * no served version takes the app's four-callback start (survey vendored.md) and PayPal cannot be
 * reached. Told when the buyer approves (never, here).
 */
package com.paypal.checkout.approve;

public interface OnApprove {
    void onApprove(Approval approval);
}
