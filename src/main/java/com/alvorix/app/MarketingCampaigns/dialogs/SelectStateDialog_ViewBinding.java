/*
 * Binds SelectStateDialog's list and search bar, and routes its cancel and close buttons to the
 * dialog's handlers; unbind reverses both.
 */
package com.alvorix.app.MarketingCampaigns.dialogs;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;
import global.CustomViews.SearchBar;

/**
 * Looks up the dialog's views in source in the constructor, writes them into the dialog's fields
 * and keeps the two clickable views so unbind can detach their listeners later. The base binding
 * binds its own views first and is unbound last.
 */
public class SelectStateDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SelectStateDialog target;

  private View viewCancel;

  private View viewClose;

  /**
   * Each findRequired call throws if the id is missing from source or, for the typed lookups, if
   * the view is of another class; the quoted text names the field or method in that exception's
   * message.
   */
  public SelectStateDialog_ViewBinding(final SelectStateDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectStateDialog target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;

    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
