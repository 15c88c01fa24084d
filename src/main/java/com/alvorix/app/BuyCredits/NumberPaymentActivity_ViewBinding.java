/*
 * Binds the payment screen's views to fields on NumberPaymentActivity and routes ten clickable
 * views to its handler methods, then undoes all of it in unbind. The constructor looks up every
 * view by id under one root view. A missing view or one of the wrong type throws at bind time, not
 * later. Each click view is also kept in a private field so that unbind can detach its listener.
 * unbind must be called once, after which the activity's bound fields are null and no handler can
 * fire.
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

/**
 * Adds this screen's bindings on top of those the BaseActivity_ViewBinding superclass makes for
 * the same target and root.
 */
public class NumberPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private NumberPaymentActivity target;

  /**
   * Each of the ten View fields below holds a view that was given a click listener, so unbind can
   * remove it. The five for scanCard, viewTransactions, creditCard, plaid and applyCoupon are the
   * only reference kept to those views, as the activity has no field for them.
   */
  private View addNewCreditCardClickView;

  private View addNewBankAccountClickView;

  private View paypalLayoutClickView;

  private View googlePayLayoutClickView;

  private View completePaymentClickView;

  private View scanCardClickView;

  private View viewTransactionsClickView;

  private View creditCardClickView;

  private View plaidClickView;

  private View applyCouponClickView;

  public NumberPaymentActivity_ViewBinding(NumberPaymentActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public NumberPaymentActivity_ViewBinding(final NumberPaymentActivity target, View source) {
    // The superclass binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, and the quoted text names the field in that message.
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
    // A view that is both stored in a field and clicked is looked up once, then cast with
    // castView, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.addNewCreditCard, "field 'addNewCreditCard' and method 'onAddNewCreditCardPressed'");
    target.addNewCreditCard = Utils.castView(view, R.id.addNewCreditCard, "field 'addNewCreditCard'", TextView.class);
    addNewCreditCardClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it just handled, so a
    // fast double tap calls the handler only once. Each handler receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewCreditCardPressed(p0);
      }
    });
    target.newCreditCardLayout = Utils.findRequiredViewAsType(source, R.id.newCreditCardLayout, "field 'newCreditCardLayout'", LinearLayout.class);
    target.saveCreditCard = Utils.findRequiredViewAsType(source, R.id.saveCreditCard, "field 'saveCreditCard'", DrawableCheckBox.class);
    target.creditCardError = Utils.findRequiredViewAsType(source, R.id.creditCardError, "field 'creditCardError'", TextView.class);
    target.plaidLayout = Utils.findRequiredViewAsType(source, R.id.plaidLayout, "field 'plaidLayout'", LinearLayout.class);
    target.plaidCheckBox = Utils.findRequiredViewAsType(source, R.id.plaidCheckBox, "field 'plaidCheckBox'", DrawableCheckBox.class);
    target.plaidDetailsLayout = Utils.findRequiredViewAsType(source, R.id.plaidDetailsLayout, "field 'plaidDetailsLayout'", ExpandableLayout.class);
    target.bankAccountsLayout = Utils.findRequiredViewAsType(source, R.id.bankAccountsLayout, "field 'bankAccountsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addNewBankAccount, "field 'addNewBankAccount' and method 'onAddNewBankAccountPressed'");
    target.addNewBankAccount = Utils.castView(view, R.id.addNewBankAccount, "field 'addNewBankAccount'", TextView.class);
    addNewBankAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewBankAccountPressed(p0);
      }
    });
    target.plaidError = Utils.findRequiredViewAsType(source, R.id.plaidError, "field 'plaidError'", TextView.class);
    // The whole PayPal row is the click target, not only its check box.
    view = Utils.findRequiredView(source, R.id.paypalLayout, "field 'paypalLayout' and method 'onPayPalPressed'");
    target.paypalLayout = Utils.castView(view, R.id.paypalLayout, "field 'paypalLayout'", LinearLayout.class);
    paypalLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalPressed(p0);
      }
    });
    target.paypalCheckBox = Utils.findRequiredViewAsType(source, R.id.paypalCheckBox, "field 'paypalCheckBox'", DrawableCheckBox.class);
    target.paypalDetailsLayout = Utils.findRequiredViewAsType(source, R.id.paypalDetailsLayout, "field 'paypalDetailsLayout'", ExpandableLayout.class);
    target.paypalAccountsLayout = Utils.findRequiredViewAsType(source, R.id.paypalAccountsLayout, "field 'paypalAccountsLayout'", LinearLayout.class);
    // Only bound as a field; unlike addNewCreditCard and addNewBankAccount it gets no click
    // handler here.
    target.addNewPaypalAccount = Utils.findRequiredViewAsType(source, R.id.addNewPaypalAccount, "field 'addNewPaypalAccount'", TextView.class);
    target.paypalError = Utils.findRequiredViewAsType(source, R.id.paypalError, "field 'paypalError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.googlePayLayout, "field 'googlePayLayout' and method 'onGooglePayPressed'");
    target.googlePayLayout = Utils.castView(view, R.id.googlePayLayout, "field 'googlePayLayout'", LinearLayout.class);
    googlePayLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGooglePayPressed(p0);
      }
    });
    target.googlePayCheckBox = Utils.findRequiredViewAsType(source, R.id.googlePayCheckBox, "field 'googlePayCheckBox'", DrawableCheckBox.class);
    // The complete-payment button is a ShadowButton, so castView throws if the layout puts any
    // other view type under this id.
    view = Utils.findRequiredView(source, R.id.completePayment, "field 'completePayment' and method 'onCompletePaymentPressed'");
    target.completePayment = Utils.castView(view, R.id.completePayment, "field 'completePayment'", ShadowButton.class);
    completePaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletePaymentPressed(p0);
      }
    });
    // These five views get only a click handler and no activity field, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.scanCard, "method 'onScanCardPressed'");
    scanCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTransactions, "method 'onViewTransactionsPressed'");
    viewTransactionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTransactionsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditCard, "method 'onCreditCardPressed'");
    creditCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plaid, "method 'onPlaidPressed'");
    plaidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaidPressed(p0);
      }
    });
    // Binding order has no effect on behaviour, as each lookup is independent; the last handler
    // registered is the coupon one.
    view = Utils.findRequiredView(source, R.id.applyCoupon, "method 'onApplyCouponPressed'");
    applyCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyCouponPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NumberPaymentActivity target = this.target;
    // Calling unbind twice fails here rather than hitting null click views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that the binding no longer refers to the activity even if a
    // later step throws.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once it is unbound.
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
    target.plaidLayout = null;
    target.plaidCheckBox = null;
    target.plaidDetailsLayout = null;
    target.bankAccountsLayout = null;
    target.addNewBankAccount = null;
    target.plaidError = null;
    target.paypalLayout = null;
    target.paypalCheckBox = null;
    target.paypalDetailsLayout = null;
    target.paypalAccountsLayout = null;
    target.addNewPaypalAccount = null;
    target.paypalError = null;
    target.googlePayLayout = null;
    target.googlePayCheckBox = null;
    target.completePayment = null;

    // Removing each listener matters because the anonymous listeners capture target; a view that
    // outlives the binding would otherwise keep the activity reachable and could still call its
    // handlers.
    addNewCreditCardClickView.setOnClickListener(null);
    addNewCreditCardClickView = null;
    addNewBankAccountClickView.setOnClickListener(null);
    addNewBankAccountClickView = null;
    paypalLayoutClickView.setOnClickListener(null);
    paypalLayoutClickView = null;
    googlePayLayoutClickView.setOnClickListener(null);
    googlePayLayoutClickView = null;
    completePaymentClickView.setOnClickListener(null);
    completePaymentClickView = null;
    scanCardClickView.setOnClickListener(null);
    scanCardClickView = null;
    viewTransactionsClickView.setOnClickListener(null);
    viewTransactionsClickView = null;
    creditCardClickView.setOnClickListener(null);
    creditCardClickView = null;
    plaidClickView.setOnClickListener(null);
    plaidClickView = null;
    applyCouponClickView.setOnClickListener(null);
    applyCouponClickView = null;

    // Called last so that this class's fields are cleared before the superclass clears its own.
    super.unbind();
  }
}
