/*
 * Connects ContactsActivity's fields and click handlers to views found in a given hierarchy, and
 * takes them apart again in unbind. The constructor looks up each required view, stores it in the
 * activity and, for click targets, sets a debouncing listener that forwards to the matching
 * activity method. The click views are also kept here so unbind can remove those listeners. unbind
 * may run only once, after which the activity's view fields are null.
 */
package com.alvorix.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class ContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; nulled in unbind, which is also how a second unbind is detected.
   */
  private ContactsActivity target;

  /**
   * Views holding click listeners, kept only so unbind can clear them; the same holds for the
   * other click view fields below.
   */
  private View addClickView;

  private View deleteClickView;

  private View moveClickView;

  private View selectAllClickView;

  private View viewModeClickView;

  private View sortByClickView;

  private View syncClickView;

  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    View view;
    // add is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddContactsPressed'");
    target.add = view;
    addClickView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeleteContactsPressed'");
    target.delete = view;
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteContactsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.move, "field 'move' and method 'onMoveContactsPressed'");
    target.move = view;
    moveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveContactsPressed(p0);
      }
    });
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectAllLayout, "field 'selectAllLayout' and method 'onSelectAllPressed'");
    // Found as a plain View for the click listener, then cast to LinearLayout for the field.
    target.selectAllLayout = Utils.castView(view, R.id.selectAllLayout, "field 'selectAllLayout'", LinearLayout.class);
    selectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllPressed(p0);
      }
    });
    target.syncBalance = Utils.findRequiredViewAsType(source, R.id.syncBalance, "field 'syncBalance'", TextView.class);
    target.sortBySegment = Utils.findRequiredViewAsType(source, R.id.sortBySegment, "field 'sortBySegment'", SegmentedControl.class);
    // viewMode, sortBy and sync have click methods but no field in the activity.
    view = Utils.findRequiredView(source, R.id.viewMode, "method 'onViewModePressed'");
    viewModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewModePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortBy, "method 'onSortByPressed'");
    sortByClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortByPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync, "method 'onSyncContactsPressed'");
    syncClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncContactsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;
    target.add = null;
    target.delete = null;
    target.move = null;
    target.totalCount = null;
    target.selectAllLayout = null;
    target.syncBalance = null;
    target.sortBySegment = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    moveClickView.setOnClickListener(null);
    moveClickView = null;
    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
    viewModeClickView.setOnClickListener(null);
    viewModeClickView = null;
    sortByClickView.setOnClickListener(null);
    sortByClickView = null;
    syncClickView.setOnClickListener(null);
    syncClickView = null;

    // Base class bindings are cleared last.
    super.unbind();
  }
}
