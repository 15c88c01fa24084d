/*
 * Connects BuyNumberConfirmationActivity's view fields to its layout by id, wires the Continue
 * button to onContinuePressed, and reverses both on unbind. The one-argument constructor searches
 * the window's decor view, so the content view has to be set first. Each lookup throws with the
 * field's name if the id is missing or the view is of the wrong type.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

public class BuyNumberConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyNumberConfirmationActivity target;

  /**
   * Kept separately from target.continueButton so unbind can still remove the click listener after
   * the target's fields have been nulled.
   */
  private View continueButtonView;

  public BuyNumberConfirmationActivity_ViewBinding(BuyNumberConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public BuyNumberConfirmationActivity_ViewBinding(final BuyNumberConfirmationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // paymentCompleted and paymentPending are declared as plain Views, so findRequiredView is used
    // without a type check.
    target.paymentCompleted = Utils.findRequiredView(source, R.id.paymentCompleted, "field 'paymentCompleted'");
    target.paymentPending = Utils.findRequiredView(source, R.id.paymentPending, "field 'paymentPending'");
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.paymentStatus, "field 'paymentStatus'", TextView.class);
    target.itemsCountView = Utils.findRequiredViewAsType(source, R.id.itemsCount, "field 'itemsCountView'", TextView.class);
    target.itemsType = Utils.findRequiredViewAsType(source, R.id.itemsType, "field 'itemsType'", TextView.class);
    target.itemsCountView2 = Utils.findRequiredViewAsType(source, R.id.itemsCount2, "field 'itemsCountView2'", TextView.class);
    target.itemsType2 = Utils.findRequiredViewAsType(source, R.id.itemsType2, "field 'itemsType2'", TextView.class);
    target.continueHint = Utils.findRequiredViewAsType(source, R.id.continueHint, "field 'continueHint'", TextView.class);
    // The button is looked up once as a plain View, which gets the listener, and is then cast to
    // ShadowButton for the field. The error text names both the field and the bound method.
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onContinuePressed'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", ShadowButton.class);
    continueButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a quick double tap calls onContinuePressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinuePressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuyNumberConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCompleted = null;
    target.paymentPending = null;
    target.paymentStatus = null;
    target.itemsCountView = null;
    target.itemsType = null;
    target.itemsCountView2 = null;
    target.itemsType2 = null;
    target.continueHint = null;
    target.continueButton = null;

    // Removing the listener stops the button from holding the anonymous listener, which still
    // refers to the activity through target.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    super.unbind();
  }
}
