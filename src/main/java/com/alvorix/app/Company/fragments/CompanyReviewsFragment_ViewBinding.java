/*
 * Binds CompanyReviewsFragment's search bar and grid fields and sends clicks on the sortBy and
 * sortMode views to their handlers, after the base binding has done its own views. unbind undoes
 * each step, then hands over to the base class.
 */
package com.alvorix.app.Company.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class CompanyReviewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null on unbind; a null target means the bindings are already cleared.
   */
  private CompanyReviewsFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View sortByView;

  private View sortModeView;

  public CompanyReviewsFragment_ViewBinding(final CompanyReviewsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sortBy, "method 'onSortByPressed'");
    sortByView = view;
    // The debouncing listener drops quick repeat clicks, so one tap opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortByPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortMode, "method 'onSortModePressed'");
    sortModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortModePressed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyReviewsFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;

    // Clearing the listeners stops these views from holding a reference to the fragment.
    sortByView.setOnClickListener(null);
    sortByView = null;
    sortModeView.setOnClickListener(null);
    sortModeView = null;

    super.unbind();
  }
}
