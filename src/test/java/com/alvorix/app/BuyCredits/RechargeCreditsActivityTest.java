/*
 * Checks the credit recharge screen against the backend. After a paid purchase of 700 emails, it
 * shows the balances and one segment per charge package with its price label. Picking the second
 * segment and buying must send that package, its item count and its amount to the payment screen,
 * with the pager on the picked page.
 */
package com.alvorix.app.BuyCredits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.R;

import networking.beans.ChargePackage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RechargeCreditsActivityTest extends CommerceTestCase {

    /** Balances from the server, one segment a package, and the picked package goes to payment. */
    @Test
    public void showsBalancesAndBuysThePickedPackage() {
        signIn("creditsViewer");
        // Gives the user a nonzero email balance, so the figure shown can be told apart from a
        // default; the SMS balance stays at 0.
        buyPaidCredits("Emails", 700);

        RechargeCreditsActivity activity = Robolectric.buildActivity(RechargeCreditsActivity.class).setup().get();
        TextView emails = activity.findViewById(R.id.emails);
        waitFor(() -> "700".equals(emails.getText().toString()));
        assertEquals("0", ((TextView) activity.findViewById(R.id.sms)).getText().toString());

        ViewGroup segments = activity.findViewById(R.id.creditsTypes);
        // Three segments are expected, one for each charge package the backend offers.
        waitFor(() -> segments.getChildCount() == 3);
        String labels = texts(segments);
        assertTrue(labels, labels.contains("1 Emails = $0.01") && labels.contains("1 SMS = $0.05"));

        // Index 1 is the SMS segment; the pager is expected to follow it to page 1, which the last
        // assertion checks.
        segments.getChildAt(1).performClick();
        waitFor(() -> true);
        Fragment page = activity.getSupportFragmentManager().getFragments().get(1);
        LinearLayout shown = page.getView().findViewById(R.id.purchaseCreditsTextLayout);
        // The text layout's children are read by position: 0 is the price, 1 is the item count and
        // 2 is the package name. The intent checks below pair them the same way.
        assertEquals("SMS", ((TextView) shown.getChildAt(2)).getText().toString());
        page.getView().findViewById(R.id.purchaseCredits).performClick();

        Intent next = nextStarted(activity);
        assertEquals(RechargePaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SMS", ((ChargePackage) next.getSerializableExtra("PACKAGE")).getName());
        assertEquals(((TextView) shown.getChildAt(1)).getText().toString(), String.valueOf(next.getIntExtra("ITEMS_COUNT", 0)));
        // The float amount is cut to a whole number, so this holds only if the label shows whole
        // dollars, for example "$5" for 5.0f.
        assertEquals(((TextView) shown.getChildAt(0)).getText().toString(), "$" + (int) next.getFloatExtra("PAYMENT_AMOUNT", 0));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
