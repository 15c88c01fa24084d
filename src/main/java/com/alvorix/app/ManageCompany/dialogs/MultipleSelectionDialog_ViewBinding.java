/*
 * Connects MultipleSelectionDialog to its layout. It fills the dialog's title and recycler fields
 * and routes cancel, close and select clicks to the matching handlers, and unbind undoes each
 * step. The field and method names here must match those in the dialog, which ButterKnife.bind
 * reaches through this class.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class MultipleSelectionDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private MultipleSelectionDialog target;

  private View cancelView;

  private View closeView;

  private View selectView;

  public MultipleSelectionDialog_ViewBinding(MultipleSelectionDialog target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the target in
    // that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    // Each debouncing listener ignores further clicks that arrive before the first one has been
    // handled.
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
    view = Utils.findRequiredView(source, R.id.select, "method 'onSelectPressed'");
    selectView = view;
    // Select is the only click here that sends a result before closing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first, so a repeated unbind throws instead of
    // running twice.
    MultipleSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;

    // Detaching the listeners releases the views' hold on the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    selectView.setOnClickListener(null);
    selectView = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
