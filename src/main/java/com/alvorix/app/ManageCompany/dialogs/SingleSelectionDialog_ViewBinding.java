/*
 * Binds SingleSelectionDialog's title and list views by id. It routes the cancel, close and select
 * buttons through debouncing listeners to their handler methods. Each button view is kept in a
 * field so unbind can detach its listener. unbind clears the target's fields and listeners before
 * calling the base unbind, and throws if the bindings were already cleared.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class SingleSelectionDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Set to null at the start of unbind, which marks this binding as used up.
   */
  private SingleSelectionDialog target;

  private View cancelView;

  private View closeView;

  private View selectView;

  public SingleSelectionDialog_ViewBinding(SingleSelectionDialog target, View source) {
    super(target, source);

    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // All three buttons follow the same pattern: a required lookup, a stored reference, and a
    // debouncing listener forwarding to the target.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosePressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "method 'onSelectPressed'");
    selectView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onSelectPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    SingleSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    selectView.setOnClickListener(null);
    selectView = null;

    // The base class releases its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
