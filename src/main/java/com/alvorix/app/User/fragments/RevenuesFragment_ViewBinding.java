/*
 * Binds RevenuesFragment's search bar and recycler view, and routes clicks on the date filter view
 * to onDateFilterPressed. The date filter view is held in view491 so unbind can remove its
 * listener. unbind nulls the fragment's fields and then defers to the base binding.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class RevenuesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RevenuesFragment target;

  private View view491;

  public RevenuesFragment_ViewBinding(final RevenuesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // The date filter has no field on the fragment; it is looked up only to receive the click
    // handler.
    view = Utils.findRequiredView(source, R.id.dateFilter, "method 'onDateFilterPressed'");
    view491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateFilterPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RevenuesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;

    view491.setOnClickListener(null);
    view491 = null;

    super.unbind();
  }
}
