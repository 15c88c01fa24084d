/*
 * Connects UserReviewsFragment to its layout: it fills the search bar and recycler view fields and
 * sends clicks on the sort-key and sort-direction views to onSortByPressed and onSortModePressed.
 * unbind later removes these links again in the reverse order.
 */
package com.alvorix.app.UserProfile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class UserReviewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserReviewsFragment target;

  private View view2131363419;

  private View view2131363422;

  public UserReviewsFragment_ViewBinding(final UserReviewsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or has the wrong type, naming the
    // field in the message.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view2131363419 = Utils.findRequiredView(source, R.id.sortBy, "method 'onSortByPressed'");
    // The clicked view is handed on because the fragment uses it as the anchor for the popup menu;
    // the debouncing listener ignores rapid repeated taps, so one burst of taps opens a single
    // popup.
    view2131363419.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortByPressed(p0);
      }
    });
    view2131363422 = Utils.findRequiredView(source, R.id.sortMode, "method 'onSortModePressed'");
    view2131363422.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortModePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;

    // Removing both click listeners means the views no longer reference the fragment once it is
    // unbound.
    view2131363419.setOnClickListener(null);
    view2131363419 = null;
    view2131363422.setOnClickListener(null);
    view2131363422 = null;

    super.unbind();
  }
}
