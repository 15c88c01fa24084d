/*
 * Connects a SelectTitlesDialog to its layout. The constructor resolves the list view and the
 * cancel, close and select buttons, and keeps each button so unbind can later detach its listener.
 * Clicks reach the dialog through debouncing listeners that pass the clicked view to the handler.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class SelectTitlesDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SelectTitlesDialog target;

  private View view7f0a0158;

  private View view7f0a019d;

  private View view7f0a0601;

  public SelectTitlesDialog_ViewBinding(SelectTitlesDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, so a layout lacking any of
    // these views cannot bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    view7f0a0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    view7f0a019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosePressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "method 'onSelectPressed'");
    view7f0a0601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTitlesDialog target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners first matters because they capture the dialog, and the buttons would
    // otherwise keep it reachable.
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;
    view7f0a0601.setOnClickListener(null);
    view7f0a0601 = null;

    super.unbind();
  }
}
