/*
 * Connects the confirm-sync dialog to its inflated layout. The constructor looks up each required
 * view, assigns it to the dialog's field and installs debounced click listeners that forward to
 * the dialog's handlers; unbind reverses this. The private view fields keep every view that
 * received a listener, so unbind can detach it later. The superclass binding runs first in the
 * constructor and last in unbind, so its setup wraps this class's.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class ConfirmSyncContactsDialog_ViewBinding
  extends BaseDialogFragment_ViewBinding
{
  /**
   * unbind clears this to null, and that null is how a second unbind call is detected.
   */
  private ConfirmSyncContactsDialog target;
  private View view2131362121;
  private View view2131362205;
  private View view2131363181;
  private View view2131363182;
  private View view2131362407;
  
  public ConfirmSyncContactsDialog_ViewBinding(final ConfirmSyncContactsDialog target, View view)
  {
    super(target, view);
    this.target = target;
    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view is not
    // a TextView, so a layout change fails at bind time rather than at first use.
    target.contactsCount = Utils.findRequiredViewAsType(view, R.id.contactsCount, "field 'contactsCount'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(view, R.id.balance, "field 'balance'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(view, R.id.subtotal, "field 'subtotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(view, R.id.total, "field 'total'", TextView.class);
    // buyCredits is both a dialog field and a click target, so the same view is assigned to the
    // dialog and also kept here for listener removal.
    View boundView = Utils.findRequiredView(view, R.id.buyCredits, "field 'buyCredits' and method 'onBuyCreditsPressed'");
    target.buyCredits = boundView;
    this.view2131362121 = boundView;
    // DebouncingOnClickListener ignores a further tap that arrives before it re-enables itself, so
    // a quick double tap does not start the recharge screen twice.
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBuyCreditsPressed(clicked);
      }
    });
    target.proceed = Utils.findRequiredView(view, R.id.proceed, "field 'proceed' and method 'onProceedPressed'");
    this.view2131363181 = target.proceed;
    target.proceed.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onProceedPressed(clicked);
      }
    });
    target.proceedWithAvailableCredit = Utils.findRequiredView(view, R.id.proceedWithAvailableCredit, "field 'proceedWithAvailableCredit' and method 'onProceedWithAvailableCreditPressed'");
    this.view2131363182 = target.proceedWithAvailableCredit;
    target.proceedWithAvailableCredit.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onProceedWithAvailableCreditPressed(clicked);
      }
    });
    target.syncDetailsLayout = Utils.findRequiredView(view, R.id.syncDetailsLayout, "field 'syncDetailsLayout'");
    target.contactsSyncedLayout = Utils.findRequiredView(view, R.id.contactsSyncedLayout, "field 'contactsSyncedLayout'");
    // The close and dismiss views have no dialog field. They are only click targets, and both
    // route to onClosePressed.
    boundView = Utils.findRequiredView(view, R.id.close, "method 'onClosePressed'");
    this.view2131362205 = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClosePressed(clicked);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.dismiss, "method 'onClosePressed'");
    this.view2131362407 = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClosePressed(clicked);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    ConfirmSyncContactsDialog target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Nulling the dialog's view fields drops its references to the layout's views.
    target.contactsCount = null;
    target.balance = null;
    target.subtotal = null;
    target.total = null;
    target.buyCredits = null;
    target.proceed = null;
    target.proceedWithAvailableCredit = null;
    target.syncDetailsLayout = null;
    target.contactsSyncedLayout = null;
    // Each listener is removed before its stored view is dropped, so the views no longer hold
    // anonymous listeners that refer to target.
    this.view2131362121.setOnClickListener(null);
    this.view2131362121 = null;
    this.view2131363181.setOnClickListener(null);
    this.view2131363181 = null;
    this.view2131363182.setOnClickListener(null);
    this.view2131363182 = null;
    this.view2131362205.setOnClickListener(null);
    this.view2131362205 = null;
    this.view2131362407.setOnClickListener(null);
    this.view2131362407 = null;
    super.unbind();
  }
}
