/*
 * Connects GooglePlacesAutocompleteDialog to its layout. The constructor fills the dialog's bound
 * view fields and attaches click listeners that call its cancel, close and select handlers, and
 * unbind undoes all of it. ButterKnife.bind in the dialog finds this class by its _ViewBinding
 * name, so the field names and handler methods here must keep matching the dialog.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

public class GooglePlacesAutocompleteDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private GooglePlacesAutocompleteDialog target;

  /**
   * Kept so that unbind can detach the listeners attached here.
   */
  private View cancelView;

  private View closeView;

  private View selectView;

  public GooglePlacesAutocompleteDialog_ViewBinding(GooglePlacesAutocompleteDialog target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap does not call a handler twice.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied locally so this.target can be cleared first; a second unbind then finds null and
    // throws.
    GooglePlacesAutocompleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.searchBar = null;

    // Listeners are removed so the views stop holding a reference back to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    selectView.setOnClickListener(null);
    selectView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
