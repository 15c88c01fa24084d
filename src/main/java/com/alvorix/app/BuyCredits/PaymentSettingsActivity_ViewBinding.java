/*
 * Connects a PaymentSettingsActivity to its layout by looking up each required view in the source
 * view and storing it on the activity's fields. Clickable views get a DebouncingOnClickListener
 * that forwards to the matching activity handler. References to the click views are kept here so
 * unbind can detach their listeners. Every lookup is required and throws if its id is missing, so
 * the layout must already be set when this is constructed. unbind reverses all of this exactly
 * once and then defers to the base binding.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

public class PaymentSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PaymentSettingsActivity target;

  /**
   * Views that were given click listeners, held only so unbind can clear those listeners.
   * scanCard, addCard, linkPayPal and linkPlaid have no activity field, so these are the only
   * references to them.
   */
  private View addNewCreditCardClick;
  private View connectStripeClick;
  private View connectPaypalClick;
  private View completeStripeConnectInfoClick;
  private View scanCardClick;
  private View addCardClick;
  private View linkPayPalClick;
  private View linkPlaidClick;

  public PaymentSettingsActivity_ViewBinding(PaymentSettingsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSettingsActivity_ViewBinding(final PaymentSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.cardHolder, "field 'cardHolder'", EditText.class);
    target.expiryMonth = Utils.findRequiredViewAsType(source, R.id.expiryMonth, "field 'expiryMonth'", EditText.class);
    target.expiryYear = Utils.findRequiredViewAsType(source, R.id.expiryYear, "field 'expiryYear'", EditText.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", EditText.class);
    target.savedCreditCardsLayout = Utils.findRequiredViewAsType(source, R.id.savedCreditCardsLayout, "field 'savedCreditCardsLayout'", LinearLayout.class);
    target.creditCardError = Utils.findRequiredViewAsType(source, R.id.creditCardError, "field 'creditCardError'", TextView.class);
    // The description string appears only in the exception message when the id is not found. This
    // view is stored uncast on the activity and is also wired to a handler.
    view = Utils.findRequiredView(source, R.id.addNewCreditCard, "field 'addNewCreditCard' and method 'onAddNewCreditCardPressed'");
    target.addNewCreditCard = view;
    addNewCreditCardClick = view;
    // Each listener captures the final target, so a click calls the activity directly. The
    // debouncing base drops repeat clicks that arrive before it re-enables itself, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddNewCreditCardPressed(clicked);
      }
    });
    target.addCreditCardLayout = Utils.findRequiredView(source, R.id.addCreditCardLayout, "field 'addCreditCardLayout'");
    target.paypalAccountsLayout = Utils.findRequiredViewAsType(source, R.id.paypalAccountsLayout, "field 'paypalAccountsLayout'", LinearLayout.class);
    target.bankAccountsLayout = Utils.findRequiredViewAsType(source, R.id.bankAccountsLayout, "field 'bankAccountsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.connectStripe, "field 'connectStripe' and method 'onConnectStripePressed'");
    // castView checks that the found view is a ShadowButton and throws with the field description
    // if it is not. The uncast view is still the one that gets the listener and is kept for
    // unbind.
    target.connectStripe = Utils.castView(view, R.id.connectStripe, "field 'connectStripe'", ShadowButton.class);
    connectStripeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectStripePressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.connectPaypal, "field 'connectPaypal' and method 'onConnectPaypalPressed'");
    target.connectPaypal = Utils.castView(view, R.id.connectPaypal, "field 'connectPaypal'", ShadowButton.class);
    connectPaypalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectPaypalPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.completeStripeConnectInfo, "field 'completeStripeConnectInfo' and method 'onCompleteStripeConnectPressed'");
    target.completeStripeConnectInfo = Utils.castView(view, R.id.completeStripeConnectInfo, "field 'completeStripeConnectInfo'", ShadowButton.class);
    completeStripeConnectInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompleteStripeConnectPressed(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Only a click handler is bound here, with no activity field, so the activity reaches this
    // view only through the handler's argument.
    view = Utils.findRequiredView(source, R.id.scanCard, "method 'onScanCardPressed'");
    scanCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onScanCardPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCard, "method 'onAddCardPressed'");
    addCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddCardPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkPayPal, "method 'onLinkPayPalPressed'");
    linkPayPalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkPayPalPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkPlaid, "method 'onLinkPlaidPressed'");
    linkPlaidClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkPlaidPressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSettingsActivity target = this.target;
    // Calling unbind twice fails fast here instead of clearing an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released instead of staying reachable
    // through the activity.
    target.cardNumber = null;
    target.cardHolder = null;
    target.expiryMonth = null;
    target.expiryYear = null;
    target.cvv = null;
    target.savedCreditCardsLayout = null;
    target.creditCardError = null;
    target.addNewCreditCard = null;
    target.addCreditCardLayout = null;
    target.paypalAccountsLayout = null;
    target.bankAccountsLayout = null;
    target.connectStripe = null;
    target.connectPaypal = null;
    target.completeStripeConnectInfo = null;
    target.scrollView = null;

    // Removing each listener breaks the link from view to activity that its anonymous listener
    // holds. Each reference is nulled right after.
    addNewCreditCardClick.setOnClickListener(null);
    addNewCreditCardClick = null;
    connectStripeClick.setOnClickListener(null);
    connectStripeClick = null;
    connectPaypalClick.setOnClickListener(null);
    connectPaypalClick = null;
    completeStripeConnectInfoClick.setOnClickListener(null);
    completeStripeConnectInfoClick = null;
    scanCardClick.setOnClickListener(null);
    scanCardClick = null;
    addCardClick.setOnClickListener(null);
    addCardClick = null;
    linkPayPalClick.setOnClickListener(null);
    linkPayPalClick = null;
    linkPlaidClick.setOnClickListener(null);
    linkPlaidClick = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
