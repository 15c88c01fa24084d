/*
 * Stand-in for the PayPal native checkout SDK (com.paypal.checkout), written from the app's calls:
 * no served version takes the app's four-callback start (survey vendored.md) and PayPal cannot be
 * reached. Asked for the order to check out.
 */
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}
