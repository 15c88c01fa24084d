/*
 * Binds recyclerView and searchBar into PromoteRequestsFragment and forwards taps on
 * findInfluencers to onFindInfluencersPressed through a debouncing listener. unbind clears the
 * fields, detaches that listener and rejects a second call by checking whether target is already
 * null.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class PromoteRequestsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PromoteRequestsFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment has no field for this
   * view.
   */
  private View findInfluencersView;

  public PromoteRequestsFragment_ViewBinding(PromoteRequestsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.findInfluencers, "method 'onFindInfluencersPressed'");
    findInfluencersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindInfluencersPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromoteRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;

    findInfluencersView.setOnClickListener(null);
    findInfluencersView = null;

    super.unbind();
  }
}
