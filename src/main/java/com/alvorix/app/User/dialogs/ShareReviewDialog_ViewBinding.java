/*
 * Binds a ShareReviewDialog's list view and search bar from its layout and clears them on unbind.
 * It attaches no click listeners, since the dialog wires its own in initializeViews.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

public class ShareReviewDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ShareReviewDialog target;

  public ShareReviewDialog_ViewBinding(ShareReviewDialog target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the view is missing or of another type, so binding fails before the
    // dialog can use a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    ShareReviewDialog target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;

    super.unbind();
  }
}
