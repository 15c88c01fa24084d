/*
 * Drives the credit-purchase confirmation screen through a full card payment. A Stripe payment
 * intent for 400 SMS is created through the API and the screen opens in its waiting state. The
 * backend then marks the intent paid, and a push message makes the screen show accepted with the
 * new balances. Finally, continuing must open the user screen on the send-blast menu and finish
 * this one.
 */
package com.alvorix.app.BuyCredits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.Notifications.CFirebaseMessagingService;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PaymentConfirmationActivityTest extends CommerceTestCase {

    /**
     * The one paid case: after a card payment the screen waits; the server's "paymentSuccess"
     * push, once a test has marked the payment paid, turns it to completed with the new balances.
     */
    @Test
    public void pendingPaymentCompletesOnThePaymentPush() throws Exception {
        signIn("paidBuyer");
        // This is the body the payment screen sends for a Stripe payment: 400 items of the SMS
        // package. The client secret in the answer names the payment that is marked paid further
        // down.
        Map<String, Object> body = new HashMap<>();
        body.put("serviceName", "stripe");
        body.put("packageId", chargePackage("SMS").getId());
        body.put("itemsCount", 400);
        String secret = api().getStripeClientSecret(body).execute().body().data.clientSecret;

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentConfirmationActivity.class);
        // The package and count match the request above, so the 400 SMS balance expected later
        // comes from this one purchase by a freshly registered user.
        intent.putExtra("PACKAGE", chargePackage("SMS"));
        intent.putExtra("ITEMS_COUNT", 400);
        intent.putExtra("PENDING_APPROVAL", true);
        PaymentConfirmationActivity activity = Robolectric.buildActivity(PaymentConfirmationActivity.class, intent).setup().get();
        assertEquals("We Received Your Payment", ((TextView) activity.findViewById(R.id.paymentStatus)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paymentPending).getVisibility());

        // The payment is marked paid before the push arrives, so whatever the screen asks the
        // server on receiving it already sees the payment as paid.
        server.markPaid(secret);
        CFirebaseMessagingService push = Robolectric.setupService(CFirebaseMessagingService.class);
        push.onMessageReceived(new RemoteMessage.Builder("backend@fcm.test").addData("paymentSuccess", "true").build());

        TextView sms = activity.findViewById(R.id.smsBalance);
        // Waits until the balance answer has reached the main looper; the status text and layouts
        // are checked only after that.
        waitFor(() -> "400".equals(sms.getText().toString()));
        assertEquals("Payment Accepted", ((TextView) activity.findViewById(R.id.paymentStatus)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paymentCompleted).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.balanceLayout).getVisibility());

        // tap runs the looper after the click, and nextStarted then waits until the user screen's
        // intent has been started.
        tap(activity.findViewById(R.id.continueButton));
        Intent next = nextStarted(activity);
        assertEquals(ManageUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.nav_send_blast, next.getIntExtra("DEFAULT_MENU_ID", 0));
        assertTrue(activity.isFinishing());
    }
}
