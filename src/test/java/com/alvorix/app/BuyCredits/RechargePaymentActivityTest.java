/*
 * Runs the recharge payment screen through each way to pay and checks how each one ends on the
 * backend, whose payment log records amount, paid flag, token and card details. Each test signs up
 * its own user, opens the screen for 1000 emails at 10 dollars, picks a method and taps complete.
 * It then plays back the outside screen that was started (Stripe's relay, Google Pay's sheet,
 * card.io's scanner or the PayPal checkout page) with that screen's result. Outcomes are read from
 * dialogs, field errors, the next started activity and the server's payment log.
 */
package com.alvorix.app.BuyCredits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.R;
import com.google.android.gms.wallet.AutoResolveResultActivity;
import com.google.gson.JsonObject;
import com.stripe.android.view.PaymentRelayActivity;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import networking.beans.ChargePackage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class RechargePaymentActivityTest extends CommerceTestCase {

    /** Opens the payment screen the way the credit page does, once the payment info has loaded. */
    private int userId;

    /**
     * Stores the signed-in user's id in userId. lastPayment filters on it because the static
     * server, and so its payment log, is shared by every test in the run.
     */
    private RechargePaymentActivity open(String username) {
        userId = signIn(username).getId();
        ChargePackage emails = chargePackage("Emails");
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), RechargePaymentActivity.class);
        intent.putExtra("PACKAGE", emails);
        // 1000 items for 10 dollars. The details line reads as the count followed by the package
        // name, which is the text the wait below looks for.
        intent.putExtra("ITEMS_COUNT", 1000);
        intent.putExtra("PAYMENT_AMOUNT", 10f);
        RechargePaymentActivity activity = Robolectric.buildActivity(RechargePaymentActivity.class, intent).setup().get();
        TextView details = activity.findViewById(R.id.packageDetails);
        // Tests click method rows right after this returns, so the saved accounts and method rows
        // must already be in place.
        waitFor(() -> "1000 Emails".equals(details.getText().toString()));
        return activity;
    }

    /**
     * Sets all five card fields together, so each call replaces every value from the previous one;
     * the validation loop depends on this.
     */
    private static void fillCard(Activity a, String number, String holder, String month, String year, String cvv) {
        ((EditText) a.findViewById(R.id.cardNumber)).setText(number);
        ((EditText) a.findViewById(R.id.cardHolder)).setText(holder);
        ((EditText) a.findViewById(R.id.expiryMonth)).setText(month);
        ((EditText) a.findViewById(R.id.expiryYear)).setText(year);
        ((EditText) a.findViewById(R.id.cvv)).setText(cvv);
    }

    /**
     * Searches from the end, so the newest payment of this test's user is returned. It returns
     * null when that user has made no payment.
     */
    private JsonObject lastPayment() {
        List<JsonObject> payments = server.getPayments();
        for (int i = payments.size() - 1; i >= 0; i--)
            if (payments.get(i).get("userId").getAsInt() == userId) return payments.get(i);
        return null;
    }

    /** A new card goes to Stripe, whose service does not answer: "Failed", still unpaid. */
    @Test
    public void cardPaymentEndsUnpaidWithFailedDialog() {
        RechargePaymentActivity activity = open("cardPayer");
        // The card row is clicked and the looper run, so the form is showing before it is filled.
        activity.findViewById(R.id.creditCard).performClick();
        waitFor(() -> true);
        fillCard(activity, "4242424242424242", "Card Payer", "12", "2034", "123");
        tap(activity.findViewById(R.id.completePayment));

        // Completing with a new card starts Stripe's relay activity, and the result sent back from
        // it leads to the Failed dialog.
        Intent relay = nextStarted(activity);
        assertEquals(PaymentRelayActivity.class.getName(), relay.getComponent().getClassName());
        returnResult(activity, relay, PaymentRelayActivity.class);

        assertTrue(dialogTexts("Failed").contains("Failed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        JsonObject payment = lastPayment();
        // The amount 10.0 is 1000 emails at the $0.01 each shown on the credits screen.
        assertEquals(10.0, payment.get("amount").getAsDouble(), 0.001);
        assertFalse(payment.get("paid").getAsBoolean());
    }

    /** The card form is refused field by field before anything reaches Stripe. */
    @Test
    public void badCardDetailsAreMarkedOnTheirFields() {
        RechargePaymentActivity activity = open("badCardPayer");
        activity.findViewById(R.id.creditCard).performClick();
        waitFor(() -> true);
        // Each row holds number, holder, month, year, cvv, the field expected to carry the error,
        // and the error text. Every row breaks exactly one field.
        String[][] cases = {
                {"1234", "Bad Card", "12", "2034", "123", "cardNumber", "Invalid"},
                {"4242424242424242", "", "12", "2034", "123", "cardHolder", "Required"},
                {"4242424242424242", "Bad Card", "13", "2034", "123", "expiryMonth", "Invalid"},
                {"4242424242424242", "Bad Card", "12", "2001", "123", "expiryYear", "Expired"},
                {"4242424242424242", "Bad Card", "12", "2034", "1", "cvv", "Invalid"}};
        for (String[] c : cases) {
            fillCard(activity, c[0], c[1], c[2], c[3], c[4]);
            tap(activity.findViewById(R.id.completePayment));
            // Looks the field's id up from its name in the row, so the table can name fields as
            // strings.
            EditText field = activity.findViewById(activity.getResources().getIdentifier(c[5], "id", activity.getPackageName()));
            // The check waits for the error instead of reading it at once, in case validation
            // posts it to the looper.
            waitFor(() -> field.getError() != null);
            // The field name is used as the assertion message, so a failure shows which row broke.
            assertEquals(c[5], c[6], field.getError().toString());
        }
        // No row got as far as starting Stripe's relay activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** P6: card.io's scan fills the card form; a card past its expiry is marked "Expired". */
    @Test
    public void scannedCardFillsTheForm() {
        RechargePaymentActivity activity = open("cardScanner");
        activity.findViewById(R.id.creditCard).performClick();
        waitFor(() -> true);
        tap(activity.findViewById(R.id.scanCard));

        // The scan is started for a result, and its request code is pinned here because
        // receiveResult routes the result back under the started intent.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(300, scan.requestCode);
        // The card's expiry is 3/2020, a year already gone, so the form should flag it once it is
        // filled in.
        CreditCard card = new CreditCard("5555555555554444", 3, 2020, "123", null, "Sam Scanner");
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));
        assertEquals("5555555555554444", ((EditText) activity.findViewById(R.id.cardNumber)).getText().toString());
        assertEquals("Sam Scanner", ((EditText) activity.findViewById(R.id.cardHolder)).getText().toString());
        EditText month = activity.findViewById(R.id.expiryMonth);
        // Month and year sit in separate fields and are joined here to compare them as one.
        assertEquals("3/2020", month.getText() + "/" + ((EditText) activity.findViewById(R.id.expiryYear)).getText());
        // For a scanned card the Expired error lands on the month field; for a typed card with a
        // past year it lands on the year field, as in the validation table.
        assertEquals("Expired", month.getError().toString());
    }

    /** The Google Pay sheet cannot reach its service and ends cancelled: nothing paid, no screen. */
    @Test
    public void googlePayEndsCancelled() {
        RechargePaymentActivity activity = open("googlePayer");
        View row = activity.findViewById(R.id.googlePayLayout);
        // The Google Pay row must be visible for this user before it can be chosen.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        waitFor(() -> true);
        tap(activity.findViewById(R.id.completePayment));

        Intent sheet = nextStarted(activity);
        assertEquals(AutoResolveResultActivity.class.getName(), sheet.getComponent().getClassName());
        returnResult(activity, sheet, AutoResolveResultActivity.class);
        waitFor(() -> true);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // lastPayment is not null here, so a payment record was created for this user even though
        // the sheet was cancelled.
        assertFalse(lastPayment().get("paid").getAsBoolean());
    }

    /** After a cancelled Google Pay sheet, the saved card gets its own payment with that card. */
    @Test
    public void savedCardAfterCancelledGooglePayGetsItsOwnPayment() throws Exception {
        // Before the screen opens, a Stripe payment with saveCard set is made through the API and
        // marked paid, which gives the account a saved card.
        signIn("savedCardPayer");
        Map<String, Object> body = new HashMap<>();
        body.put("serviceName", "stripe");
        body.put("packageId", chargePackage("Emails").getId());
        body.put("itemsCount", 1000);
        body.put("saveCard", true);
        server.markPaid(api().getStripeClientSecret(body).execute().body().data.clientSecret);
        // open signs in the same username again, so userId ends up as this user's id.
        RechargePaymentActivity activity = open("savedCardPayer");
        tap(activity.findViewById(R.id.googlePayLayout));
        tap(activity.findViewById(R.id.completePayment));
        // The Google Pay sheet is cancelled, as in googlePayEndsCancelled, before the test
        // switches to the card row.
        returnResult(activity, nextStarted(activity), AutoResolveResultActivity.class);

        // The card row is chosen without filling the form, so the saved card is what reaches
        // Stripe's relay.
        tap(activity.findViewById(R.id.creditCard));
        tap(activity.findViewById(R.id.completePayment));
        assertEquals(PaymentRelayActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The newest payment carries a cardId, so it is a new record for the saved card and not
        // the Google Pay one.
        assertTrue(lastPayment().getAsJsonObject("details").get("cardId").getAsInt() > 0);
    }

    /** The PayPal checkout page opens from the server's link; leaving it pays nothing. */
    @Test
    public void payPalCheckoutLeftWithoutPaying() {
        RechargePaymentActivity activity = open("payPalPayer");
        activity.findViewById(R.id.paypalLayout).performClick();
        waitFor(() -> true);
        tap(activity.findViewById(R.id.completePayment));

        Intent checkout = nextStarted(activity);
        assertEquals(PayPalCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // The token comes from the newest payment on the server for this user and must end the
        // checkout link.
        String token = lastPayment().get("token").getAsString();
        // The link is the server base URL, then "paypal/checkout/", then the token; for example,
        // token T1 gives base + "paypal/checkout/T1".
        assertEquals(server.getBaseUrl() + "paypal/checkout/" + token, checkout.getStringExtra("LINK"));

        PayPalCheckoutActivity page = Robolectric.buildActivity(PayPalCheckoutActivity.class, checkout).setup().get();
        assertEquals(checkout.getStringExtra("LINK"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The back press leaves the page. Its result code and intent are then passed to the
        // payment screen by hand, as Android would on return.
        page.onBackPressed();
        shadowOf(activity).receiveResult(checkout, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> true);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(lastPayment().get("paid").getAsBoolean());
    }

    /** A saved PayPal account, preselected, still pays through the hosted checkout page. */
    @Test
    public void savedPayPalAccountGoesOnToCheckout() throws Exception {
        signIn("savedPayPalPayer");
        // A PayPal account is added through the API before the screen opens, so it is listed under
        // the sign-up e-mail, the username followed by "@mail.test".
        api().addPayPal(java.util.Collections.singletonMap("paymentMethodNonce", "nonce")).execute();
        RechargePaymentActivity activity = open("savedPayPalPayer");
        assertTrue(texts(activity.findViewById(R.id.paypalAccountsLayout)).contains("savedPayPalPayer@mail.test"));
        tap(activity.findViewById(R.id.paypalLayout));
        tap(activity.findViewById(R.id.completePayment));
        assertEquals(PayPalCheckoutActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** PayPal returns to the shop but the server has no confirmation: "Payment Failed" with its message. */
    @Test
    public void payPalCheckoutUnpaidEndsOnPaymentFailed() {
        RechargePaymentActivity activity = open("payPalUnpaid");
        activity.findViewById(R.id.paypalLayout).performClick();
        waitFor(() -> true);
        tap(activity.findViewById(R.id.completePayment));
        Intent checkout = nextStarted(activity);

        PayPalCheckoutActivity page = Robolectric.buildActivity(PayPalCheckoutActivity.class, checkout).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webView);
        // Simulates PayPal sending the browser back to the shop with success=true. The query
        // carries this payment's token, a payer id, and the package id and count.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://shop.example/paypal/return?success=true&token="
                + lastPayment().get("token").getAsString() + "&PayerID=PAYER1&pId=" + chargePackage("Emails").getId() + "&pCount=1000", null);
        // There is no back press here, so the result passed on is whatever the page set on seeing
        // the return URL.
        shadowOf(activity).receiveResult(checkout, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        assertTrue(dialogTexts("Payment Failed").contains("Payment not completed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(lastPayment().get("paid").getAsBoolean());
    }
}
