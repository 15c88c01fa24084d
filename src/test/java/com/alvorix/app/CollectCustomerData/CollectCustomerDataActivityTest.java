/*
 * Drives the customer-data kiosk through Robolectric, using the API helpers of CommerceTestCase.
 * The test signs in an owner, creates a company and saves a default PIN. It then launches
 * CollectCustomerDataActivity with the company in the "COMPANY" extra and finds each pager page's
 * view through the page helper. It checks that the name and e-mail pages block the pager until
 * their field is valid. It also checks that leaving, by the page's back control or the back key,
 * starts PinActivity, and that only a RESULT_OK answer finishes the kiosk while RESULT_CANCELED
 * leaves it open.
 */
package com.alvorix.app.CollectCustomerData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.alvorix.app.CollectCustomerData.fragments.CollectEmailFragment;
import com.alvorix.app.CollectCustomerData.fragments.CollectNameFragment;
import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.PinActivity;
import com.alvorix.app.R;
import com.venmo.android.pin.util.PinHelper;

import networking.beans.Company;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CollectCustomerDataActivityTest extends CommerceTestCase {

    /**
     * Returns the view of the first fragment of the given type in the activity's support fragment
     * manager. The view can be null if that fragment has none yet. If no fragment matches, the
     * test fails with an AssertionError naming the type.
     */
    private static View page(CollectCustomerDataActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The kiosk checks the customer's name and e-mail page by page; leaving it takes the PIN. */
    @Test
    public void customerDetailsAreCheckedAndLeavingTakesThePin() {
        signIn("kioskOwner");
        Company company = createCompany("Kiosk Co");
        Context context = ApplicationProvider.getApplicationContext();
        // The PIN is saved before the activity is built, so it already exists when the kiosk later
        // asks for the PIN screen in VERIFY mode.
        PinHelper.saveDefaultPin(context, "2468");

        Intent intent = new Intent(context, CollectCustomerDataActivity.class).putExtra("COMPANY", company);
        CollectCustomerDataActivity kiosk = Robolectric.buildActivity(CollectCustomerDataActivity.class, intent).setup().get();
        assertTrue(texts(kiosk.getWindow().getDecorView()).contains("Kiosk Co"));
        ViewPager pager = kiosk.findViewById(R.id.viewPager);

        View namePage = page(kiosk, CollectNameFragment.class);
        // The first page's back control must not close the kiosk; it starts PinActivity, which the
        // next two lines check.
        tap(namePage.findViewById(R.id.back));
        assertFalse(kiosk.isFinishing());
        assertEquals(PinActivity.class.getName(), nextStarted(kiosk).getComponent().getClassName());
        EditText name = namePage.findViewById(R.id.name);
        // Next with the name still empty must set the "Required" error on the field; once a name
        // is typed, Next moves the pager from index 0 to 1.
        tap(namePage.findViewById(R.id.next));
        assertEquals("Required", name.getError().toString());
        name.setText("Dana Kiosk");
        tap(namePage.findViewById(R.id.next));
        assertEquals(1, pager.getCurrentItem());

        View emailPage = page(kiosk, CollectEmailFragment.class);
        EditText email = emailPage.findViewById(R.id.email);
        // "dana@" has nothing after the at sign, so it is refused with "Invalid" and the pager
        // stays at 1; the full address then moves it to 2.
        email.setText("dana@");
        tap(emailPage.findViewById(R.id.next));
        assertEquals("Invalid", email.getError().toString());
        assertEquals(1, pager.getCurrentItem());
        email.setText("dana@kiosk.test");
        tap(emailPage.findViewById(R.id.next));
        assertEquals(2, pager.getCurrentItem());

        kiosk.onBackPressed();
        Intent pin = nextStarted(kiosk);
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        // The PIN screen is asked for in VERIFY mode, which is read from the int extra "PIN_MODE".
        assertEquals(PinActivity.PinMode.VERIFY, pin.getIntExtra("PIN_MODE", 0));
        // receiveResult hands the result to the activity's onActivityResult; the cancelled answer
        // must keep the kiosk open and the OK answer must finish it.
        shadowOf(kiosk).receiveResult(pin, Activity.RESULT_CANCELED, null);
        assertFalse(kiosk.isFinishing());
        shadowOf(kiosk).receiveResult(pin, Activity.RESULT_OK, null);
        assertTrue(kiosk.isFinishing());
    }
}
