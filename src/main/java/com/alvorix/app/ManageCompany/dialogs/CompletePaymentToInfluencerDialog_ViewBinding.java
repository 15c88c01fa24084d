/*
 * Connects a CompletePaymentToInfluencerDialog's payment form to its layout: the amount label, the
 * card entry fields, the saved and new card sections, and the Google Pay and PayPal choices. The
 * constructor first lets BaseDialogFragment_ViewBinding bind its own fields, then fills each field
 * and attaches click handlers that call the dialog's press methods and onCompletePayment. Every
 * clickable view is also kept in a private field so unbind can remove its listener. unbind clears
 * the dialog's fields and listeners before calling the base unbind, and may run only once.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CompletePaymentToInfluencerDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    private CompletePaymentToInfluencerDialog target;

    /**
     * Kept only so that unbind can detach the listener from addNewCreditCard; the other view
     * fields below do the same for their own views.
     */
    private View view7f0a0085;

    private View view7f0a0202;

    private View view7f0a019d;

    private View view7f0a0329;

    private View view7f0a04dd;

    private View view7f0a05e1;

    private View view7f0a01b9;

    /**
     * target is final because the anonymous click handlers capture it.
     */
    public CompletePaymentToInfluencerDialog_ViewBinding(final CompletePaymentToInfluencerDialog target,
            View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each findRequired call throws, naming the field or method, when the id is not in the
        // dialog's layout or the view has a different class, so every id used here must exist.
        target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.paymentAmount, "field 'paymentAmount'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
        target.cardHolder = Utils.findRequiredViewAsType(source, R.id.cardHolder, "field 'cardHolder'", EditText.class);
        target.expiryMonth = Utils.findRequiredViewAsType(source, R.id.expiryMonth, "field 'expiryMonth'", EditText.class);
        target.expiryYear = Utils.findRequiredViewAsType(source, R.id.expiryYear, "field 'expiryYear'", EditText.class);
        target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", EditText.class);
        target.creditCardLayout = Utils.findRequiredViewAsType(source, R.id.creditCardLayout, "field 'creditCardLayout'", LinearLayout.class);
        target.creditCardCheckBox = Utils.findRequiredViewAsType(source, R.id.creditCardCheckBox, "field 'creditCardCheckBox'", DrawableCheckBox.class);
        target.creditCardDetailsLayout = Utils.findRequiredViewAsType(source, R.id.creditCardDetailsLayout, "field 'creditCardDetailsLayout'", ExpandableLayout.class);
        target.savedCreditCardsLayout = Utils.findRequiredViewAsType(source, R.id.savedCreditCardsLayout, "field 'savedCreditCardsLayout'", LinearLayout.class);
        // findRequiredView followed by castView is used where one view is both a field and a click
        // source: the plain View holds the listener, and the cast value goes into the field.
        view = Utils.findRequiredView(source, R.id.addNewCreditCard, "field 'addNewCreditCard' and method 'onAddNewCreditCardPressed'");
        target.addNewCreditCard = Utils.castView(view, R.id.addNewCreditCard, "field 'addNewCreditCard'", TextView.class);
        view7f0a0085 = view;
        // DebouncingOnClickListener drops further clicks that arrive before the first has been
        // handled, so a double tap calls onAddNewCreditCardPressed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNewCreditCardPressed(v);
            }
        });
        target.newCreditCardLayout = Utils.findRequiredViewAsType(source, R.id.newCreditCardLayout, "field 'newCreditCardLayout'", LinearLayout.class);
        target.saveCreditCard = Utils.findRequiredViewAsType(source, R.id.saveCreditCard, "field 'saveCreditCard'", DrawableCheckBox.class);
        target.creditCardError = Utils.findRequiredViewAsType(source, R.id.creditCardError, "field 'creditCardError'", TextView.class);
        // The Google Pay row follows the same pattern: it gets a field and an onGooglePayPressed
        // handler.
        view = Utils.findRequiredView(source, R.id.googlePayLayout, "field 'googlePayLayout' and method 'onGooglePayPressed'");
        target.googlePayLayout = Utils.castView(view, R.id.googlePayLayout, "field 'googlePayLayout'", LinearLayout.class);
        view7f0a0329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGooglePayPressed(v);
            }
        });
        target.googlePayCheckBox = Utils.findRequiredViewAsType(source, R.id.googlePayCheckBox, "field 'googlePayCheckBox'", DrawableCheckBox.class);
        view = Utils.findRequiredView(source, R.id.paypalLayout, "field 'paypalLayout' and method 'onPaypalPressed'");
        target.paypalLayout = Utils.castView(view, R.id.paypalLayout, "field 'paypalLayout'", LinearLayout.class);
        view7f0a04dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPaypalPressed(v);
            }
        });
        target.paypalCheckBox = Utils.findRequiredViewAsType(source, R.id.paypalCheckBox, "field 'paypalCheckBox'", DrawableCheckBox.class);
        // completePayment is a ShadowButton; because its handler is debounced, a quick double tap
        // calls onCompletePayment only once.
        view = Utils.findRequiredView(source, R.id.completePayment, "field 'completePayment' and method 'onCompletePayment'");
        target.completePayment = Utils.castView(view, R.id.completePayment, "field 'completePayment'", ShadowButton.class);
        view7f0a01b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompletePayment(v);
            }
        });
        // creditCard, close and scanCard have handlers but no field in the dialog, so only the
        // view that holds the listener is kept.
        view = Utils.findRequiredView(source, R.id.creditCard, "method 'onCreditCardPressed'");
        view7f0a0202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreditCardPressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
        view7f0a019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClosePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanCard, "method 'onScanCardPressed'");
        view7f0a05e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScanCardPressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        CompletePaymentToInfluencerDialog target = this.target;
        // A repeated unbind throws because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.paymentAmount = null;
        target.cardNumber = null;
        target.cardHolder = null;
        target.expiryMonth = null;
        target.expiryYear = null;
        target.cvv = null;
        target.creditCardLayout = null;
        target.creditCardCheckBox = null;
        target.creditCardDetailsLayout = null;
        target.savedCreditCardsLayout = null;
        target.addNewCreditCard = null;
        target.newCreditCardLayout = null;
        target.saveCreditCard = null;
        target.creditCardError = null;
        target.googlePayLayout = null;
        target.googlePayCheckBox = null;
        target.paypalLayout = null;
        target.paypalCheckBox = null;
        target.completePayment = null;

        // Listeners are also removed from the views, since each anonymous handler holds the dialog
        // and would keep it reachable through those views.
        view7f0a0085.setOnClickListener(null);
        view7f0a0085 = null;
        view7f0a0329.setOnClickListener(null);
        view7f0a0329 = null;
        view7f0a04dd.setOnClickListener(null);
        view7f0a04dd = null;
        view7f0a01b9.setOnClickListener(null);
        view7f0a01b9 = null;
        view7f0a0202.setOnClickListener(null);
        view7f0a0202 = null;
        view7f0a019d.setOnClickListener(null);
        view7f0a019d = null;
        view7f0a05e1.setOnClickListener(null);
        view7f0a05e1 = null;

        // The base bindings are released last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
