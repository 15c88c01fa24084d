/*
 * Wires the help dialog's close and cancel views to its onClosePressed handler and removes those
 * listeners again in unbind. There are no view fields to fill or clear, so the target is kept only
 * to guard against a repeated unbind.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class ManageInfluencersHelpDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ManageInfluencersHelpDialog target;

  private View closeView;

  private View cancelView;

  public ManageInfluencersHelpDialog_ViewBinding(ManageInfluencersHelpDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both lookups throw if the id is missing, so the help layout must contain both views.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClosePressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind call throws instead of touching views that are already
    // nulled.
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // Base bindings are released after the listeners here.
    super.unbind();
  }
}
