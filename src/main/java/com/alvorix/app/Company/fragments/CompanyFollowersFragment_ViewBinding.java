/*
 * Connects a CompanyFollowersFragment to its inflated layout by assigning its RecyclerView and
 * SearchBar from the required views R.id.recyclerView and R.id.searchBar. unbind nulls both fields
 * and then lets the base class clear its own bindings.
 */
package com.alvorix.app.Company.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

public class CompanyFollowersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CompanyFollowersFragment target;

  @UiThread
  public CompanyFollowersFragment_ViewBinding(CompanyFollowersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Like the list, the search bar is required; a layout without it makes binding throw instead
    // of leaving the field null.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    CompanyFollowersFragment target = this.target;
    // The first unbind clears target, so a repeated call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;

    super.unbind();
  }
}
