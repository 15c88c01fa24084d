/*
 * Connects ClaimPageDialog's two text fields and two buttons to the inflated layout, and detaches
 * them again on unbind. Lookups use the required-view helpers, so a missing id or a view of the
 * wrong type fails at construction with a message naming the field or method. Click listeners are
 * debouncing, so a quick repeat tap does not reach the handler twice.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class ClaimPageDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ClaimPageDialog target;

  /**
   * Each button view is kept so unbind can remove its listener.
   */
  private View claimPageView;

  private View closeView;

  public ClaimPageDialog_ViewBinding(ClaimPageDialog target, View source) {
    super(target, source);

    this.target = target;

    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailInput'", EditText.class);
    target.emailDomainInput = Utils.findRequiredViewAsType(source, R.id.emailDomain, "field 'emailDomainInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.claimPage, "method 'onClaimPagePressed'");
    claimPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaimPagePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClaimPageDialog target = this.target;
    // unbind may run only once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.emailDomainInput = null;

    // The listeners capture the dialog, so clearing them stops the buttons from holding a
    // reference to it.
    claimPageView.setOnClickListener(null);
    claimPageView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
