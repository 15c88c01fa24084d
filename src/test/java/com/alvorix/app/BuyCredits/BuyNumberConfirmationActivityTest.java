/*
 * Checks that the phone-number purchase screen moves from its waiting state to accepted when a
 * payment push message is handed straight to the app's messaging service.
 */
package com.alvorix.app.BuyCredits;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.Notifications.CFirebaseMessagingService;
import com.alvorix.app.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BuyNumberConfirmationActivityTest extends CommerceTestCase {

    /** A number paid from a bank account waits as received; the server's "paymentSuccess" push turns it to accepted. */
    @Test
    public void pendingNumberIsReceivedUntilThePaymentPush() {
        signIn("numberBuyer");
        // Setting PENDING_APPROVAL to true opens the screen in its waiting state, which the first
        // assertion checks.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BuyNumberConfirmationActivity.class)
                .putExtra("PHONE_NUMBER", "+12025550199").putExtra("PENDING_APPROVAL", true);
        BuyNumberConfirmationActivity activity = Robolectric.buildActivity(BuyNumberConfirmationActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.paymentStatus);
        assertEquals("We Received Your Payment", status.getText().toString());

        // The service is built and given the message directly, so no Firebase connection is
        // involved. Only the paymentSuccess data key is set.
        Robolectric.setupService(CFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("backend@fcm.test").addData("paymentSuccess", "true").build());
        // The text is polled rather than read once, because the change may arrive through the main
        // looper.
        waitFor(() -> "Payment Accepted".equals(status.getText().toString()));
    }
}
