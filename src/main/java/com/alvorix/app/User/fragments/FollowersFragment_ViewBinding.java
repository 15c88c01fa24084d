/*
 * ButterKnife binding for FollowersFragment. The constructor runs the base bindings first, then
 * looks up the list view and the search bar in the inflated layout. unbind clears both fields
 * once.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class FollowersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FollowersFragment target;

  public FollowersFragment_ViewBinding(FollowersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // Each lookup throws if its id is missing from the layout or the view has another type. It
    // does not leave the field null.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    FollowersFragment target = this.target;
    // The first unbind sets the target to null, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;

    super.unbind();
  }
}
