/*
 * Binds SendPaymentToInfluencerDialog's prompt text, segment control and amount field by id. It
 * routes the close and complete-payment buttons through debouncing listeners to onClosePressed and
 * onCompletePayment. The required lookups throw if the layout lacks any of these ids. unbind
 * clears the fields, detaches both listeners and then runs the base unbind; calling it twice
 * throws.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import io.github.mthli.knife.KnifeText;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class SendPaymentToInfluencerDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SendPaymentToInfluencerDialog target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View closeView;

  private View completePaymentView;

  public SendPaymentToInfluencerDialog_ViewBinding(SendPaymentToInfluencerDialog target,
      View source) {
    super(target, source);

    this.target = target;

    target.sendPaymentUser = Utils.findRequiredViewAsType(source, R.id.sendPaymentUser, "field 'sendPaymentUser'", TextView.class);
    target.paymentTypeSegment = Utils.findRequiredViewAsType(source, R.id.paymentTypeSegment, "field 'paymentTypeSegment'", SegmentedControl.class);
    // The field name differs from the id; the description string names the field in lookup errors.
    target.paymentAmountEditText = Utils.findRequiredViewAsType(source, R.id.paymentAmount, "field 'paymentAmountEditText'", KnifeText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosePressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.completePayment, "method 'onCompletePayment'");
    completePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompletePayment(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendPaymentToInfluencerDialog target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields stops the dialog from holding on to its old views.
    target.sendPaymentUser = null;
    target.paymentTypeSegment = null;
    target.paymentAmountEditText = null;

    closeView.setOnClickListener(null);
    closeView = null;
    completePaymentView.setOnClickListener(null);
    completePaymentView = null;

    // The base unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}
