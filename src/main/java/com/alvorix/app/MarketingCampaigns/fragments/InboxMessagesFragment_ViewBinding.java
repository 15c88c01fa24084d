/*
 * Binds InboxMessagesFragment's search bar and list, and routes the date filter button to
 * onDateFilterPressed; unbind reverses both.
 */
package com.alvorix.app.MarketingCampaigns.fragments;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import global.CustomViews.SearchBar;

/**
 * Constructed with the fragment and its root view. The base binding runs first in the constructor
 * and its unbind runs after this one's, so the fragment's own fields are set after the base ones
 * and cleared before them.
 */
public class InboxMessagesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InboxMessagesFragment target;

  private View viewDateFilter;

  public InboxMessagesFragment_ViewBinding(final InboxMessagesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dateFilter, "method 'onDateFilterPressed'");
    viewDateFilter = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onDateFilterPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateFilterPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InboxMessagesFragment target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;

    viewDateFilter.setOnClickListener(null);
    viewDateFilter = null;

    super.unbind();
  }
}
