/*
 * Connects PaymentActivity's fields to views in its layout and sends clicks on seven views to its
 * handler methods, then undoes all of it in unbind. The two-argument constructor does the work.
 * Each field is looked up by resource id in the source hierarchy through Butter Knife's Utils,
 * which fails when a required view is missing or has another type. Each clickable view gets a
 * DebouncingOnClickListener that forwards to the matching on...Pressed method. References to the
 * clicked views stay in this object so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private PaymentActivity target;

  /**
   * Views with click listeners are held here as well as on the activity. scanCard, creditCard and
   * applyCoupon have no activity field at all, and unbind needs every one of them to clear its
   * listener.
   */
  private View addNewCreditCardView;

  private View paypalLayoutView;

  private View googlePayLayoutView;

  private View completePaymentView;

  private View scanCardView;

  private View creditCardView;

  private View applyCouponView;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Binds against the whole window, so the activity's content must already be set when this
    // runs; otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    // The superclass binds its own fields first, from the same source.
    super(target, source);

    this.target = target;

    View view;
    target.packageDetails = Utils.findRequiredViewAsType(source, R.id.packageDetails, "field 'packageDetails'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.cardHolder, "field 'cardHolder'", EditText.class);
    target.expiryMonth = Utils.findRequiredViewAsType(source, R.id.expiryMonth, "field 'expiryMonth'", EditText.class);
    target.expiryYear = Utils.findRequiredViewAsType(source, R.id.expiryYear, "field 'expiryYear'", EditText.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", EditText.class);
    target.creditCardLayout = Utils.findRequiredViewAsType(source, R.id.creditCardLayout, "field 'creditCardLayout'", LinearLayout.class);
    target.creditCardCheckBox = Utils.findRequiredViewAsType(source, R.id.creditCardCheckBox, "field 'creditCardCheckBox'", DrawableCheckBox.class);
    target.creditCardDetailsLayout = Utils.findRequiredViewAsType(source, R.id.creditCardDetailsLayout, "field 'creditCardDetailsLayout'", ExpandableLayout.class);
    target.savedCreditCardsLayout = Utils.findRequiredViewAsType(source, R.id.savedCreditCardsLayout, "field 'savedCreditCardsLayout'", LinearLayout.class);
    // This view is both a field and a click target. It is found once without a type, cast to
    // TextView for the field, and the untyped reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.addNewCreditCard, "field 'addNewCreditCard' and method 'onAddNewCreditCardPressed'");
    target.addNewCreditCard = Utils.castView(view, R.id.addNewCreditCard, "field 'addNewCreditCard'", TextView.class);
    addNewCreditCardView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset after the previous
    // click has run on the main thread, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewCreditCardPressed(p0);
      }
    });
    target.newCreditCardLayout = Utils.findRequiredViewAsType(source, R.id.newCreditCardLayout, "field 'newCreditCardLayout'", LinearLayout.class);
    target.saveCreditCard = Utils.findRequiredViewAsType(source, R.id.saveCreditCard, "field 'saveCreditCard'", DrawableCheckBox.class);
    target.creditCardError = Utils.findRequiredViewAsType(source, R.id.creditCardError, "field 'creditCardError'", TextView.class);
    // Same pattern as addNewCreditCard: the field is cast to LinearLayout and the whole row is
    // clickable.
    view = Utils.findRequiredView(source, R.id.paypalLayout, "field 'paypalLayout' and method 'onPayPalPressed'");
    target.paypalLayout = Utils.castView(view, R.id.paypalLayout, "field 'paypalLayout'", LinearLayout.class);
    paypalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalPressed(p0);
      }
    });
    target.paypalCheckBox = Utils.findRequiredViewAsType(source, R.id.paypalCheckBox, "field 'paypalCheckBox'", DrawableCheckBox.class);
    target.paypalDetailsLayout = Utils.findRequiredViewAsType(source, R.id.paypalDetailsLayout, "field 'paypalDetailsLayout'", ExpandableLayout.class);
    target.savePaypal = Utils.findRequiredViewAsType(source, R.id.savePaypal, "field 'savePaypal'", DrawableCheckBox.class);
    target.paypalError = Utils.findRequiredViewAsType(source, R.id.paypalError, "field 'paypalError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.googlePayLayout, "field 'googlePayLayout' and method 'onGooglePayPressed'");
    target.googlePayLayout = Utils.castView(view, R.id.googlePayLayout, "field 'googlePayLayout'", LinearLayout.class);
    googlePayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGooglePayPressed(p0);
      }
    });
    target.googlePayCheckBox = Utils.findRequiredViewAsType(source, R.id.googlePayCheckBox, "field 'googlePayCheckBox'", DrawableCheckBox.class);
    // The payment button is cast to ShadowButton for the field, and its click goes to
    // onCompletePaymentPressed.
    view = Utils.findRequiredView(source, R.id.completePayment, "field 'completePayment' and method 'onCompletePaymentPressed'");
    target.completePayment = Utils.castView(view, R.id.completePayment, "field 'completePayment'", ShadowButton.class);
    completePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletePaymentPressed(p0);
      }
    });
    // scanCard, creditCard and applyCoupon are bound only for clicks. The activity keeps no field
    // for them, so the saved View is the only reference to each of them.
    view = Utils.findRequiredView(source, R.id.scanCard, "method 'onScanCardPressed'");
    scanCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditCard, "method 'onCreditCardPressed'");
    creditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyCoupon, "method 'onApplyCouponPressed'");
    applyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyCouponPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a step below
    // throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree after unbind.
    target.packageDetails = null;
    target.discount = null;
    target.subtotal = null;
    target.total = null;
    target.coupon = null;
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
    target.paypalLayout = null;
    target.paypalCheckBox = null;
    target.paypalDetailsLayout = null;
    target.savePaypal = null;
    target.paypalError = null;
    target.googlePayLayout = null;
    target.googlePayCheckBox = null;
    target.completePayment = null;

    // Listeners are removed through the saved views. Each anonymous listener captured the final
    // target, so a view left with its listener would still hold the activity.
    addNewCreditCardView.setOnClickListener(null);
    addNewCreditCardView = null;
    paypalLayoutView.setOnClickListener(null);
    paypalLayoutView = null;
    googlePayLayoutView.setOnClickListener(null);
    googlePayLayoutView = null;
    completePaymentView.setOnClickListener(null);
    completePaymentView = null;
    scanCardView.setOnClickListener(null);
    scanCardView = null;
    creditCardView.setOnClickListener(null);
    creditCardView = null;
    applyCouponView.setOnClickListener(null);
    applyCouponView = null;

    // The superclass clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
