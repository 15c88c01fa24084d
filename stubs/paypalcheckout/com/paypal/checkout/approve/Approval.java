/*
 * Stand-in for the PayPal native checkout SDK (com.paypal.checkout), written from the app's calls:
 * no served version takes the app's four-callback start (survey vendored.md) and PayPal cannot be
 * reached. An approved order; this stand-in creates none.
 */
package com.paypal.checkout.approve;

public final class Approval {

    private Approval() {
    }
}
