/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and undoes that
 * in unbind. The constructor looks up each required view by id, casts it to the field's type, and
 * attaches debounced click listeners calling onSegmentContactsPressed and onSelectAllPressed. Both
 * clicked views are kept in fields so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;
import global.CustomViews.ShadowButton;

public class ImportPhoneBookContactsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ImportPhoneBookContactsFragment target;

  /**
   * Import button view, kept only so unbind can remove its click listener.
   */
  private View view7f0a0361;

  /**
   * Select-all row view, kept for the same reason as the import button.
   */
  private View view7f0a0603;

  @UiThread
  public ImportPhoneBookContactsFragment_ViewBinding(final ImportPhoneBookContactsFragment target,
      View source) {
    // The base class binds its own fields first, before this fragment's views.
    super(target, source);

    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    // One lookup serves both the field and the click handler; the description names both for the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.importAndSyncContacts, "field 'importAndSyncContactsButton' and method 'onSegmentContactsPressed'");
    target.importAndSyncContactsButton = Utils.castView(view, R.id.importAndSyncContacts, "field 'importAndSyncContactsButton'", ShadowButton.class);
    view7f0a0361 = view;
    // Debouncing drops rapid repeat taps, so one tap does not open several list dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSegmentContactsPressed(clickedView);
      }
    });
    target.selectedCount = Utils.findRequiredViewAsType(source, R.id.selectedCount, "field 'selectedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectAllLayout, "method 'onSelectAllPressed'");
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectAllPressed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ImportPhoneBookContactsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.searchBar = null;
    target.importAndSyncContactsButton = null;
    target.selectedCount = null;

    // Listeners are detached so the views no longer reach the fragment through them.
    view7f0a0361.setOnClickListener(null);
    view7f0a0361 = null;
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;

    // Base-class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
