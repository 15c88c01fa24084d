/*
 * Connects SelectBankAccountDialog's recyclerView field and its cancel and close handlers to views
 * found by id in the inflated layout, and undoes those links in unbind. The constructor makes the
 * links, and unbind can succeed only once for each instance.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class SelectBankAccountDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SelectBankAccountDialog target;

  private View view978;

  private View view999;

  @UiThread
  public SelectBankAccountDialog_ViewBinding(SelectBankAccountDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout, and
    // the message names the field or method.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    view978 = view;
    // DebouncingOnClickListener is meant to keep a rapid double tap from calling onCancelPressed
    // twice.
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
  }

  @Override
  public void unbind() {
    SelectBankAccountDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Each stored view has its listener removed before the reference is dropped, so the views no
    // longer call into the dialog.
    view978.setOnClickListener(null);
    view978 = null;
    view999.setOnClickListener(null);
    view999 = null;

    super.unbind();
  }
}
