/*
 * Stand-in for the PayPal native checkout SDK (com.paypal.checkout), written from the app's calls:
 * no served version takes the app's four-callback start (survey vendored.md) and PayPal cannot be
 * reached. start() asks the app for the order id and
 * then ends the checkout as cancelled (OnCancel, on the main thread): it is never approved.
 */
package com.paypal.checkout;

import android.os.Handler;
import android.os.Looper;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.OnError;

public final class PayPalCheckout {

    private PayPalCheckout() {
    }

    public static void start(final CreateOrder createOrder, final OnApprove onApprove, final OnCancel onCancel, final OnError onError) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                createOrder.create(new CreateOrderActions());
                if (onCancel != null)
                    onCancel.onCancel();
            }
        });
    }
}
