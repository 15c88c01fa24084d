/*
 * Connects MarketplaceInfluencersFragment to its layout: it looks up the search bar and grid by id
 * and routes clicks on both filter views to onFilterPressed. unbind undoes each step and may be
 * called only once.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class MarketplaceInfluencersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MarketplaceInfluencersFragment target;

  /**
   * Held only so unbind can detach the listener set on it.
   */
  private View filterFab;

  private View filter;

  @UiThread
  public MarketplaceInfluencersFragment_ViewBinding(final MarketplaceInfluencersFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is absent or the view is of another type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filterFab, "method 'onFilterPressed'");
    filterFab = view;
    // The debouncing listener ignores rapid repeat taps, so the filter dialog opens once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'onFilterPressed'");
    filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketplaceInfluencersFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    filterFab.setOnClickListener(null);
    filterFab = null;
    filter.setOnClickListener(null);
    filter = null;

    super.unbind();
  }
}
