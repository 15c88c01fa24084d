/*
 * Connects a ManageContactsCategoriesActivity to its layout. The constructor looks up each
 * required view, stores it in the activity's fields and attaches click listeners that forward to
 * the activity's handler methods; the one-argument form searches the window's decor view. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.alvorix.app.User;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class ManageContactsCategoriesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManageContactsCategoriesActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View refreshView;

  private View deleteView;

  private View addView;

  private View noDataRetryView;

  public ManageContactsCategoriesActivity_ViewBinding(ManageContactsCategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageContactsCategoriesActivity_ViewBinding(final ManageContactsCategoriesActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.syncBalance = Utils.findRequiredViewAsType(source, R.id.syncBalance, "field 'syncBalance'", TextView.class);
    View view;
    // The description string names the handler this view was meant for, so a layout without the id
    // fails with a message pointing at it.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onRefreshPressed'");
    refreshView = view;
    // A debouncing listener drops a second click that comes in before the first has been handled,
    // so a quick double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteListsPressed'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteListsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddListPressed'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddListPressed(p0);
      }
    });
    // The empty-state retry button routes to onAddListPressed, the same handler as the add button.
    view = Utils.findRequiredView(source, R.id.noDataRetry, "method 'onAddListPressed'");
    noDataRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddListPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageContactsCategoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above with
    // IllegalStateException.
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;
    target.totalCount = null;
    target.syncBalance = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    addView.setOnClickListener(null);
    addView = null;
    noDataRetryView.setOnClickListener(null);
    noDataRetryView = null;

    super.unbind();
  }
}
