/*
 * Binds the three text views of a SyncPaymentConfirmationActivity and sends taps on viewMyBrands
 * to onViewMyBrandsPressed through a debouncing listener, on top of the base activity's bindings.
 * unbind undoes this once: it nulls the fields, removes the stored listener and then unbinds the
 * base.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

public class SyncPaymentConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SyncPaymentConfirmationActivity target;

  /**
   * Holds the clickable view only so unbind can remove its listener, which captures the activity.
   */
  private View view7f0a076b;

  public SyncPaymentConfirmationActivity_ViewBinding(SyncPaymentConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyncPaymentConfirmationActivity_ViewBinding(final SyncPaymentConfirmationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.syncedCount = Utils.findRequiredViewAsType(source, R.id.syncedCount, "field 'syncedCount'", TextView.class);
    target.failedCount = Utils.findRequiredViewAsType(source, R.id.failedCount, "field 'failedCount'", TextView.class);
    target.chargeAmount = Utils.findRequiredViewAsType(source, R.id.chargeAmount, "field 'chargeAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewMyBrands, "method 'onViewMyBrandsPressed'");
    view7f0a076b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMyBrandsPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    SyncPaymentConfirmationActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncedCount = null;
    target.failedCount = null;
    target.chargeAmount = null;

    view7f0a076b.setOnClickListener(null);
    view7f0a076b = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
