/*
 * Connects DonateActivity's @BindView fields and @OnClick handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, assigns it to the
 * activity field, and sets a debouncing click listener that forwards to the matching handler. The
 * clickable views are kept in fields so unbind can remove their listeners. unbind nulls every
 * field and listener and then calls the base binding, which manages BaseActivity's own bindings.
 */
package com.alvorix.app.Company;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DonateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DonateActivity target;

  /**
   * view1 to view6 are the clickable views (add card, PayPal, complete payment, scan, credit card,
   * apply) kept for unbind. scanCard, creditCard and apply have no field in the activity, so these
   * are their only references.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public DonateActivity_ViewBinding(DonateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base class binds first, then this class binds the donation views. A required view that
   * can't be found, or has the wrong type, makes ButterKnife throw, with the quoted description
   * naming the field or method.
   */
  public DonateActivity_ViewBinding(final DonateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.cardHolder, "field 'cardHolder'", EditText.class);
    target.expiryMonth = Utils.findRequiredViewAsType(source, R.id.expiryMonth, "field 'expiryMonth'", EditText.class);
    target.expiryYear = Utils.findRequiredViewAsType(source, R.id.expiryYear, "field 'expiryYear'", EditText.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", EditText.class);
    target.creditCardLayout = Utils.findRequiredViewAsType(source, R.id.creditCardLayout, "field 'creditCardLayout'", LinearLayout.class);
    target.creditCardCheckBox = Utils.findRequiredViewAsType(source, R.id.creditCardCheckBox, "field 'creditCardCheckBox'", DrawableCheckBox.class);
    target.creditCardDetailsLayout = Utils.findRequiredViewAsType(source, R.id.creditCardDetailsLayout, "field 'creditCardDetailsLayout'", ExpandableLayout.class);
    target.savedCreditCardsLayout = Utils.findRequiredViewAsType(source, R.id.savedCreditCardsLayout, "field 'savedCreditCardsLayout'", LinearLayout.class);
    // addNewCreditCard is both a field and a click target, so it is found once, cast for the
    // field, and given the listener.
    view1 = Utils.findRequiredView(source, R.id.addNewCreditCard, "field 'addNewCreditCard' and method 'onAddNewCreditCardPressed'");
    target.addNewCreditCard = Utils.castView(view1, R.id.addNewCreditCard, "field 'addNewCreditCard'", TextView.class);
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled. This stops a double tap from running a handler twice, which matters for
    // completePayment.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewCreditCardPressed(p0);
      }
    });
    target.newCreditCardLayout = Utils.findRequiredViewAsType(source, R.id.newCreditCardLayout, "field 'newCreditCardLayout'", LinearLayout.class);
    target.saveCreditCard = Utils.findRequiredViewAsType(source, R.id.saveCreditCard, "field 'saveCreditCard'", DrawableCheckBox.class);
    target.creditCardError = Utils.findRequiredViewAsType(source, R.id.creditCardError, "field 'creditCardError'", TextView.class);
    view2 = Utils.findRequiredView(source, R.id.paypalLayout, "field 'paypalLayout' and method 'onPayPalPressed'");
    target.paypalLayout = Utils.castView(view2, R.id.paypalLayout, "field 'paypalLayout'", LinearLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalPressed(p0);
      }
    });
    target.paypalCheckBox = Utils.findRequiredViewAsType(source, R.id.paypalCheckBox, "field 'paypalCheckBox'", DrawableCheckBox.class);
    view3 = Utils.findRequiredView(source, R.id.completePayment, "field 'completePayment' and method 'onCompletePaymentPressed'");
    target.completePayment = Utils.castView(view3, R.id.completePayment, "field 'completePayment'", ShadowButton.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletePaymentPressed(p0);
      }
    });
    // The saved-card rows that loadInfo adds later are not bound here; they get
    // onSavedCreditCardClick directly.
    view4 = Utils.findRequiredView(source, R.id.scanCard, "method 'onScanCardPressed'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCardPressed(p0);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.creditCard, "method 'onCreditCardPressed'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardPressed(p0);
      }
    });
    view6 = Utils.findRequiredView(source, R.id.apply, "method 'onApplyPressed'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyPressed(p0);
      }
    });
  }

  /**
   * Can run only once: the second call throws because target has already been cleared. Fields are
   * nulled before listeners are removed, and super.unbind runs last, reversing the order of the
   * constructor.
   */
  @Override
  public void unbind() {
    DonateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.companyName = null;
    target.total = null;
    target.amount = null;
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
    target.completePayment = null;

    // Removing the listeners stops the views from keeping a reference to the activity after it is
    // gone.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;

    super.unbind();
  }
}
