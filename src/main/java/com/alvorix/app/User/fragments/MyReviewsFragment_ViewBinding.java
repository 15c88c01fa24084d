/*
 * Binds MyReviewsFragment's search bar and recycler view from the inflated layout and sends taps
 * on sortBy and sortMode to onSortByPressed and onSortModePressed. The two View fields keep those
 * views so unbind, which may run once, can remove their listeners, clear the fragment's fields and
 * call the base unbind.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class MyReviewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyReviewsFragment target;

  private View view7f0a065b;

  private View view7f0a065e;

  public MyReviewsFragment_ViewBinding(final MyReviewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    View view;
    // Looked up only as click targets; the fragment holds no fields for these views.
    view = Utils.findRequiredView(source, R.id.sortBy, "method 'onSortByPressed'");
    view7f0a065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSortByPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortMode, "method 'onSortModePressed'");
    view7f0a065e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSortModePressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyReviewsFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the anonymous class that captures
    // target.
    view7f0a065b.setOnClickListener(null);
    view7f0a065b = null;
    view7f0a065e.setOnClickListener(null);
    view7f0a065e = null;

    super.unbind();
  }
}
