/*
 * Connects SelectCompaniesDialog's recyclerView field and its add-company, cancel, close and
 * select handlers to views found by id, and detaches them in unbind. Each click view is kept in a
 * field so that unbind can remove its listener. unbind can succeed only once for each instance.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class SelectCompaniesDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SelectCompaniesDialog target;

  private View view961;

  private View view978;

  private View view999;

  private View view1120;

  @UiThread
  public SelectCompaniesDialog_ViewBinding(SelectCompaniesDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if recyclerView is missing or is not a RecyclerView, so the
    // layout has to provide it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addCompany, "method 'onAddCompanyClicked'");
    view961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onAddCompanyClicked takes no View, so the clicked view p0 is not passed on here, unlike
        // in the other three handlers.
        target.onAddCompanyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    view978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    view999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
    // findRequiredView throws if select is missing, so all four click ids must exist in the bound
    // layout.
    view = Utils.findRequiredView(source, R.id.select, "method 'onSelectPressed'");
    view1120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCompaniesDialog target = this.target;
    // Throws on a second call because the first call set target to null; the dialog's recyclerView
    // field is then set back to null as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are removed in the same order they were set, and each view field is set to null
    // after its listener is cleared.
    view961.setOnClickListener(null);
    view961 = null;
    view978.setOnClickListener(null);
    view978 = null;
    view999.setOnClickListener(null);
    view999 = null;
    view1120.setOnClickListener(null);
    view1120 = null;

    super.unbind();
  }
}
