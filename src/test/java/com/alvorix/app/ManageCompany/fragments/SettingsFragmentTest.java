/*
 * Works the company Settings screen. Tapping the PIN entry starts PinActivity in CREATE mode when
 * no PIN is saved, or in VERIFY mode when one is. A successful CREATE result shows a "Pin Created"
 * dialog. The number-setup test walks the child fragments that replace one another inside
 * Settings, from the country search to the number list, and checks that the payment intent carries
 * the tapped number and its price. Results from PinActivity are fed back by hand with
 * receiveResult, since the started activities are never run.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alvorix.app.BuyCredits.NumberPaymentActivity;
import com.alvorix.app.CApp;
import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.PinActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.venmo.android.pin.util.PinHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Company mode → Settings: set the kiosk PIN (a saved one is verified before a new one is made). */
public class SettingsFragmentTest extends CompanyTestCase {

    /**
     * Taps the PIN entry and returns the intent it started; which mode it asks for depends on
     * whether a PIN is saved.
     */
    private static Intent tapPin(ManageUserActivity activity) {
        tap(companyFragment(activity).getView().findViewById(R.id.pinCode));
        return nextStarted(activity);
    }

    @Test
    public void representativeCreatesTheKioskPin() {
        signIn("stOwner");
        createCompany("stOwnerBrand");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_company_settings);

        Intent create = tapPin(activity);
        assertEquals(PinActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(PinActivity.PinMode.CREATE, create.getIntExtra("PIN_MODE", 0));
        // Reports the PIN screen as finished with success and no data.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(true, texts(dialog.getWindow().getDecorView()).contains("Pin Created"));
    }

    @Test
    public void aSavedPinIsVerifiedBeforeANewOneIsCreated() {
        signIn("svOwner");
        createCompany("svOwnerBrand");
        // Saves a PIN before the screen opens, which makes the first tap ask for verification.
        PinHelper.saveDefaultPin(CApp.getInstance(), "1357");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_company_settings);

        Intent verify = tapPin(activity);
        assertEquals(PinActivity.PinMode.VERIFY, verify.getIntExtra("PIN_MODE", 0));
        // A successful verify leads straight to the create screen, with no second tap.
        shadowOf(activity).receiveResult(verify, Activity.RESULT_OK, null);

        Intent create = nextStarted(activity);
        assertEquals(PinActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(PinActivity.PinMode.CREATE, create.getIntExtra("PIN_MODE", 0));
    }

    /** Settings' number setup: the number picked (Canada has no state step) opens its payment screen. */
    @Test
    public void aPickedNumberOpensItsPayment() {
        signIn("snOwner");
        createCompany("snOwnerBrand");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_company_settings);
        Fragment settings = companyFragment(activity);

        tap(settings.getView().findViewById(R.id.setupNumber));
        // After the tap, the first child fragment is the country list; the same lookup below finds
        // the number list that replaced it.
        View countries = settings.getChildFragmentManager().getFragments().get(0).getView();
        ((EditText) countries.findViewById(R.id.searchEditText)).setText("Canada");
        // Canada goes straight to its numbers, so no state list comes between.
        tap(rowWith(countries, "Canada"));
        View numbers = settings.getChildFragmentManager().getFragments().get(0).getView();
        // Picks the row whose text includes the price "($2.00)".
        View number = rowWith(numbers, "($2.00)");
        tap(number);

        Intent payment = nextStarted(activity);
        assertEquals(NumberPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The number is the first space-separated word of the row's text, ahead of the price.
        assertEquals(texts(number).split(" ")[0], payment.getStringExtra("PHONE_NUMBER"));
        // The $2.00 shown on the row arrives as the float 2.
        assertEquals(2f, payment.getFloatExtra("PAYMENT_AMOUNT", 0), 0);
    }
}
