/*
 * Binds the views of a RechargePaymentActivity to its fields and wires ten click handlers for it,
 * on top of the base activity's own bindings. The constructor looks up each view by id under a
 * root view, casts it to the field's type and assigns it. For each clickable view it also keeps
 * the view in a private field so that unbind can later detach the listener. unbind reverses all of
 * this once: it nulls every bound field on the activity, clears each stored listener and then
 * hands off to the base class. Any failed lookup or cast stops construction with an exception that
 * names the field or method.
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

public class RechargePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; set in the constructor and reset to null by unbind, which uses that
   * null to detect a second call.
   */
  private RechargePaymentActivity target;

  /**
   * Each of these view fields holds one view that received a click listener, in the same order as
   * the constructor wires them; they exist only so unbind can remove those listeners.
   */
  private View view7f0a0085;

  private View view7f0a0084;

  private View view7f0a04dd;

  private View view7f0a0329;

  private View view7f0a01b9;

  private View view7f0a05e1;

  private View view7f0a076f;

  private View view7f0a0202;

  private View view7f0a050c;

  private View view7f0a00db;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * activity's content view must already be set, or the required lookups fail.
   */
  public RechargePaymentActivity_ViewBinding(RechargePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in a single pass in field order; if a required view is missing or has the wrong
   * type, the exception ends the constructor and any fields assigned before it stay set.
   */
  public RechargePaymentActivity_ViewBinding(final RechargePaymentActivity target, View source) {
    // The base class binds its own views first, before any lookup in this class.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if no view with that id exists under source or if the view is not of the
    // given class; the quoted text only labels the error message.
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
    // A view that is both a field and a click target is fetched untyped first, so one instance
    // serves as the cast field and as the stored listener owner; an addNewCreditCard that is not a
    // TextView fails at the cast, after the lookup succeeds.
    view = Utils.findRequiredView(source, R.id.addNewCreditCard, "field 'addNewCreditCard' and method 'onAddNewCreditCardPressed'");
    target.addNewCreditCard = Utils.castView(view, R.id.addNewCreditCard, "field 'addNewCreditCard'", TextView.class);
    // Kept so unbind can clear this listener.
    view7f0a0085 = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous click, so a fast double tap calls onAddNewCreditCardPressed
    // once. The enabled flag is shared by all such listeners, so a quick tap on another bound view
    // is dropped too. The anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewCreditCardPressed(v);
      }
    });
    target.newCreditCardLayout = Utils.findRequiredViewAsType(source, R.id.newCreditCardLayout, "field 'newCreditCardLayout'", LinearLayout.class);
    target.saveCreditCard = Utils.findRequiredViewAsType(source, R.id.saveCreditCard, "field 'saveCreditCard'", DrawableCheckBox.class);
    target.creditCardError = Utils.findRequiredViewAsType(source, R.id.creditCardError, "field 'creditCardError'", TextView.class);
    target.plaidLayout = Utils.findRequiredViewAsType(source, R.id.plaidLayout, "field 'plaidLayout'", LinearLayout.class);
    target.plaidCheckBox = Utils.findRequiredViewAsType(source, R.id.plaidCheckBox, "field 'plaidCheckBox'", DrawableCheckBox.class);
    target.plaidDetailsLayout = Utils.findRequiredViewAsType(source, R.id.plaidDetailsLayout, "field 'plaidDetailsLayout'", ExpandableLayout.class);
    target.bankAccountsLayout = Utils.findRequiredViewAsType(source, R.id.bankAccountsLayout, "field 'bankAccountsLayout'", LinearLayout.class);
    // Same pattern as the credit card link: one lookup supplies the field, the stored view and the
    // handler.
    view = Utils.findRequiredView(source, R.id.addNewBankAccount, "field 'addNewBankAccount' and method 'onAddNewBankAccountPressed'");
    target.addNewBankAccount = Utils.castView(view, R.id.addNewBankAccount, "field 'addNewBankAccount'", TextView.class);
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewBankAccountPressed(v);
      }
    });
    target.plaidError = Utils.findRequiredViewAsType(source, R.id.plaidError, "field 'plaidError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paypalLayout, "field 'paypalLayout' and method 'onPayPalPressed'");
    target.paypalLayout = Utils.castView(view, R.id.paypalLayout, "field 'paypalLayout'", LinearLayout.class);
    view7f0a04dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayPalPressed(v);
      }
    });
    target.paypalCheckBox = Utils.findRequiredViewAsType(source, R.id.paypalCheckBox, "field 'paypalCheckBox'", DrawableCheckBox.class);
    target.paypalDetailsLayout = Utils.findRequiredViewAsType(source, R.id.paypalDetailsLayout, "field 'paypalDetailsLayout'", ExpandableLayout.class);
    target.paypalAccountsLayout = Utils.findRequiredViewAsType(source, R.id.paypalAccountsLayout, "field 'paypalAccountsLayout'", LinearLayout.class);
    // addNewPaypalAccount is bound as a field only and gets no click listener in this class.
    target.addNewPaypalAccount = Utils.findRequiredViewAsType(source, R.id.addNewPaypalAccount, "field 'addNewPaypalAccount'", TextView.class);
    target.paypalError = Utils.findRequiredViewAsType(source, R.id.paypalError, "field 'paypalError'", TextView.class);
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
    // Cast to ShadowButton, so the layout must use that view class for this id or binding throws
    // here.
    view = Utils.findRequiredView(source, R.id.completePayment, "field 'completePayment' and method 'onCompletePaymentPressed'");
    target.completePayment = Utils.castView(view, R.id.completePayment, "field 'completePayment'", ShadowButton.class);
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompletePaymentPressed(v);
      }
    });
    // Views bound only for a click handler are looked up without a cast and are not stored on the
    // activity, so any View type works for these ids.
    view = Utils.findRequiredView(source, R.id.scanCard, "method 'onScanCardPressed'");
    view7f0a05e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanCardPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTransactions, "method 'onViewTransactionsPressed'");
    view7f0a076f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTransactionsPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditCard, "method 'onCreditCardPressed'");
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreditCardPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plaid, "method 'onPlaidPressed'");
    view7f0a050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaidPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyCoupon, "method 'onApplyCouponPressed'");
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyCouponPressed(v);
      }
    });
  }

  /**
   * Must be called at most once per binding; a second call throws because target has already been
   * cleared.
   */
  @Override
  public void unbind() {
    RechargePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Nulling the activity's fields drops its references to views from this layout.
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

    // Removing each listener breaks the link from the view through the anonymous listener to the
    // activity; every stored view is non-null here, because the constructor either assigned all
    // ten or threw.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a04dd.setOnClickListener(null);
    view7f0a04dd = null;
    view7f0a0329.setOnClickListener(null);
    view7f0a0329 = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
    view7f0a05e1.setOnClickListener(null);
    view7f0a05e1 = null;
    view7f0a076f.setOnClickListener(null);
    view7f0a076f = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
    view7f0a050c.setOnClickListener(null);
    view7f0a050c = null;
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;

    // The base class unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
