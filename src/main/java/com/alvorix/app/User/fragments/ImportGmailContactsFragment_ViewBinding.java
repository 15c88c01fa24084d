/*
 * Binds ImportGmailContactsFragment's refresh layout, list, search bar and selected count, and
 * routes the import button to onImportAndSyncPressed; unbind reverses both.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import global.CustomViews.SearchBar;

public class ImportGmailContactsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment from construction until unbind. Unbind clears it first, so a second unbind
   * call throws the IllegalStateException instead of clearing fields that are already gone.
   */
  private ImportGmailContactsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the import button after the fragment's
   * own fields have been nulled.
   */
  private View viewImportAndSyncContacts;

  public ImportGmailContactsFragment_ViewBinding(final ImportGmailContactsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field if the layout
    // lacks the id or holds another view type. A layout mismatch therefore shows up at bind time
    // and not on first use.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.selectedCount = Utils.findRequiredViewAsType(source, R.id.selectedCount, "field 'selectedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.importAndSyncContacts, "method 'onImportAndSyncPressed'");
    viewImportAndSyncContacts = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable step
    // runs, so a fast double tap calls onImportAndSyncPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportAndSyncPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImportGmailContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.searchBar = null;
    target.selectedCount = null;

    // The anonymous listener captures the final target parameter, so removing it also drops the
    // button's path back to the fragment.
    viewImportAndSyncContacts.setOnClickListener(null);
    viewImportAndSyncContacts = null;

    super.unbind();
  }
}
