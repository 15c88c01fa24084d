/*
 * Connects SelectListDialog's recyclerView and listName fields and its add and close handlers to
 * views found by id, and clears them in unbind. Binding must finish before the dialog's
 * initializeViews and onAddPressed use these fields.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class SelectListDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SelectListDialog target;

  private View view915;

  private View view999;

  @UiThread
  public SelectListDialog_ViewBinding(SelectListDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // listName must be an EditText in the layout; findRequiredViewAsType throws if the view is
    // missing or has another type.
    target.listName = Utils.findRequiredViewAsType(source, R.id.listName, "field 'listName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddPressed'");
    view915 = view;
    // The debouncing listener is meant to keep a quick double tap from calling onAddPressed twice
    // and sending two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPressed(p0);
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
    SelectListDialog target = this.target;
    // Throws if unbind has already run; both bound fields and both listeners are cleared before
    // the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listName = null;

    view915.setOnClickListener(null);
    view915 = null;
    view999.setOnClickListener(null);
    view999 = null;

    super.unbind();
  }
}
