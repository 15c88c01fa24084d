/*
 * Connects ManageListsActivity to its layout. The constructor looks up the search bar, the indexed
 * recycler view and two text views and stores them in the activity's fields. It then attaches
 * debounced click handlers to refresh, delete, add and noDataRetry. Each clickable view is also
 * kept here so that unbind can detach its listener. Unbind may run only once, and it ends by
 * unbinding the base class.
 */
package com.alvorix.app.User;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class ManageListsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ManageListsActivity target;

  /**
   * Kept only so unbind can remove the listener; the other View fields below serve the same
   * purpose.
   */
  private View view7f0a05a6;

  private View view7f0a0242;

  private View view7f0a007d;

  private View view7f0a0487;

  @UiThread
  public ManageListsActivity_ViewBinding(ManageListsActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageListsActivity_ViewBinding(ManageListsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or of another type, so a layout that lacks one of these fails here instead of later
    // with a null.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.syncBalance = Utils.findRequiredViewAsType(source, R.id.syncBalance, "field 'syncBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onRefreshPressed'");
    view7f0a05a6 = view;
    // DebouncingOnClickListener drops a further click that arrives before the first has been
    // handled, so a quick double tap calls onRefreshPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteListsPressed'");
    view7f0a0242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteListsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddListPressed'");
    view7f0a007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddListPressed(p0);
      }
    });
    // The retry view routes to onAddListPressed, the same handler as the add button, so both views
    // behave identically.
    view = Utils.findRequiredView(source, R.id.noDataRetry, "method 'onAddListPressed'");
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddListPressed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageListsActivity target = this.target;
    // The target is captured in a local and then cleared, so this check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;
    target.totalCount = null;
    target.syncBalance = null;

    // Removing the listeners drops the anonymous handlers' reference to the activity, even if the
    // views outlive it.
    view7f0a05a6.setOnClickListener(null);
    view7f0a05a6 = null;
    view7f0a0242.setOnClickListener(null);
    view7f0a0242 = null;
    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;

    super.unbind();
  }
}
