/*
 * Checks that starting a bank link from the payment settings screen opens Plaid's link activity.
 * It also checks that an exit from that activity leaves the user with no linked bank account, both
 * on screen and on the server.
 */
package com.alvorix.app.BuyCredits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.R;
import com.plaid.internal.link.LinkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PaymentSettingsActivityTest extends CommerceTestCase {

    /** The bank link opens with the server's link token and ends as an exit: nothing is linked. */
    @Test
    public void bankLinkExitLinksNothing() throws Exception {
        signIn("bankLinker");
        PaymentSettingsActivity settings = Robolectric.buildActivity(PaymentSettingsActivity.class).setup().get();
        // With an always-true condition, waitFor runs the main looper once. This lets the screen's
        // loading answers arrive before the tap.
        waitFor(() -> true);
        tap(settings.findViewById(R.id.linkPlaid));

        Intent link = nextStarted(settings);
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        returnResult(settings, link, LinkActivity.class);
        waitFor(() -> true);

        assertEquals(View.GONE, settings.findViewById(R.id.bankAccountsLayout).getVisibility());
        assertNull(shadowOf(settings).getNextStartedActivity());
        // The server is asked directly, so this check does not rely on the screen's own view of
        // the accounts.
        assertEquals(0, api().getPaymentInfo().execute().body().data.getBankAccounts().size());
    }
}
