/*
 * Attaches CompanyRatingsDialog's rating bar, statistics container and two text fields to the
 * inflated layout, and wires its cancel and close buttons, both of which dismiss the dialog.
 * unbind reverses this: it nulls the fields, removes both click listeners and then calls the
 * superclass. Required lookups fail at once with a message naming the field when an id is missing
 * or the view has the wrong type.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CompanyRatingsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private CompanyRatingsDialog target;

  /**
   * Kept so unbind can clear the listener set on this button.
   */
  private View cancelView;

  private View closeView;

  public CompanyRatingsDialog_ViewBinding(CompanyRatingsDialog target, View source) {
    super(target, source);

    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.statisticsLayout = Utils.findRequiredViewAsType(source, R.id.statisticsLayout, "field 'statisticsLayout'", LinearLayout.class);
    target.ratesCount = Utils.findRequiredViewAsType(source, R.id.ratesCount, "field 'ratesCount'", TextView.class);
    target.totalRate = Utils.findRequiredViewAsType(source, R.id.totalRate, "field 'totalRate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    // The debouncing listener ignores a second tap arriving right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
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
    CompanyRatingsDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.statisticsLayout = null;
    target.ratesCount = null;
    target.totalRate = null;

    // Removing the listeners drops the buttons' reference to the dialog captured in them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The superclass unbinds last.
    super.unbind();
  }
}
