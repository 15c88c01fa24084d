/*
 * Checks the donation form of DonateActivity for a second user giving to a company created by a
 * first. The company goes in as the "COMPANY" extra, and the page must show its slug in
 * companyName. Apply with no amount marks the amount "Required"; with "25" the total reads "25". A
 * filled card form whose number is refused must leave cardNumber marked "Invalid" after Complete
 * payment.
 */
package com.alvorix.app.Company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alvorix.app.CApp;
import com.alvorix.app.R;

import networking.beans.Company;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DonateActivityTest extends CompanyTestCase {

    /**
     * The donation form (no saved cards yet) needs an amount, and a card that fails Stripe's
     * checks is refused on the field, before anything is sent to the payment service.
     */
    @Test
    public void amountAndCardAreCheckedBeforePaying() {
        signIn("j11owner");
        Company company = createCompany("Jay Eleven Shelter", "https://jayeleven.test");
        signIn("j11giver");
        Intent intent = new Intent(CApp.getInstance(), DonateActivity.class).putExtra("COMPANY", company);
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class, intent).setup().get();
        // The wait for non-empty text runs before the name is compared with the company's slug.
        waitFor(() -> ((TextView) donate.findViewById(R.id.companyName)).getText().length() > 0);
        assertEquals(company.getSlug(), ((TextView) donate.findViewById(R.id.companyName)).getText().toString());

        tap(donate.findViewById(R.id.apply));
        assertEquals("Required", String.valueOf(((EditText) donate.findViewById(R.id.amount)).getError()));

        ((EditText) donate.findViewById(R.id.amount)).setText("25");
        // Idles the main looper between the edit and the tap so tasks the edit queued run first.
        shadowOf(Looper.getMainLooper()).idle();
        tap(donate.findViewById(R.id.apply));
        assertEquals("25", ((TextView) donate.findViewById(R.id.total)).getText().toString());

        ((EditText) donate.findViewById(R.id.cardNumber)).setText("4242 4242 4242 4241");
        ((EditText) donate.findViewById(R.id.cardHolder)).setText("Gina Giver");
        ((EditText) donate.findViewById(R.id.expiryMonth)).setText("12");
        ((EditText) donate.findViewById(R.id.expiryYear)).setText("2099");
        ((EditText) donate.findViewById(R.id.cvv)).setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        // Only the card number is expected to fail; the holder, expiry month and year, and CVV are
        // filled so that number is the field checked.
        tap(donate.findViewById(R.id.completePayment));
        assertEquals("Invalid", String.valueOf(((EditText) donate.findViewById(R.id.cardNumber)).getError()));
    }
}
