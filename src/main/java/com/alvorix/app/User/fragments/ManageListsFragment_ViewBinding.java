/*
 * Fills the four view fields of ManageListsFragment from its inflated layout and sends clicks on
 * the noDataRetry view to onCreateListPressed. The clicked view is kept in noDataRetryView so
 * unbind can remove its listener. Utils.findRequiredView and findRequiredViewAsType throw when a
 * view is missing, and the quoted field or method name goes into the error.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class ManageListsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ManageListsFragment target;

  private View noDataRetryView;

  public ManageListsFragment_ViewBinding(final ManageListsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.syncBalance = Utils.findRequiredViewAsType(source, R.id.syncBalance, "field 'syncBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.noDataRetry, "method 'onCreateListPressed'");
    noDataRetryView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens a single create
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateListPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageListsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;
    target.totalCount = null;
    target.syncBalance = null;

    // The listener is removed so the view no longer holds a reference to the fragment after
    // unbinding.
    noDataRetryView.setOnClickListener(null);
    noDataRetryView = null;

    super.unbind();
  }
}
