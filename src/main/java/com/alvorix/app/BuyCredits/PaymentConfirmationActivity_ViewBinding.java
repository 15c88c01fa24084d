/*
 * Binds PaymentConfirmationActivity's view fields from its layout, sends clicks on continueButton
 * to onContinuePressed, and releases everything in unbind. The two-argument constructor looks each
 * view up by id in source through Butter Knife's Utils, which fails if a required view is missing
 * or has another type. The one-argument form uses the window decor view as the source, so the
 * content must already be set. unbind may run only once.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

public class PaymentConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentConfirmationActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures target.
   */
  private View continueButtonView;

  public PaymentConfirmationActivity_ViewBinding(PaymentConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentConfirmationActivity_ViewBinding(final PaymentConfirmationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // paymentCompleted, paymentPending and balanceLayout are plain View fields, so only their
    // presence is checked, not their type.
    target.paymentCompleted = Utils.findRequiredView(source, R.id.paymentCompleted, "field 'paymentCompleted'");
    target.paymentPending = Utils.findRequiredView(source, R.id.paymentPending, "field 'paymentPending'");
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.paymentStatus, "field 'paymentStatus'", TextView.class);
    target.itemsCountView = Utils.findRequiredViewAsType(source, R.id.itemsCount, "field 'itemsCountView'", TextView.class);
    target.itemsType = Utils.findRequiredViewAsType(source, R.id.itemsType, "field 'itemsType'", TextView.class);
    target.itemsCountView2 = Utils.findRequiredViewAsType(source, R.id.itemsCount2, "field 'itemsCountView2'", TextView.class);
    target.itemsType2 = Utils.findRequiredViewAsType(source, R.id.itemsType2, "field 'itemsType2'", TextView.class);
    target.balanceLayout = Utils.findRequiredView(source, R.id.balanceLayout, "field 'balanceLayout'");
    target.emailBalance = Utils.findRequiredViewAsType(source, R.id.emailBalance, "field 'emailBalance'", TextView.class);
    target.smsBalance = Utils.findRequiredViewAsType(source, R.id.smsBalance, "field 'smsBalance'", TextView.class);
    target.syncBalance = Utils.findRequiredViewAsType(source, R.id.syncBalance, "field 'syncBalance'", TextView.class);
    target.continueHint = Utils.findRequiredViewAsType(source, R.id.continueHint, "field 'continueHint'", TextView.class);
    // Found once and used both for the field, cast to ShadowButton, and for the click listener.
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onContinuePressed'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", ShadowButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinuePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentConfirmationActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCompleted = null;
    target.paymentPending = null;
    target.paymentStatus = null;
    target.itemsCountView = null;
    target.itemsType = null;
    target.itemsCountView2 = null;
    target.itemsType2 = null;
    target.balanceLayout = null;
    target.emailBalance = null;
    target.smsBalance = null;
    target.syncBalance = null;
    target.continueHint = null;
    target.continueButton = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // captured target.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    // The superclass releases its own bindings last.
    super.unbind();
  }
}
