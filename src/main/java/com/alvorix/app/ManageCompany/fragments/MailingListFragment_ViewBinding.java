/*
 * ButterKnife binding that finds the recycler view and search bar in the inflated view and assigns
 * them to the fragment's fields, after the base class binds its own views; unbind sets them back
 * to null.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class MailingListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MailingListFragment target;

  public MailingListFragment_ViewBinding(MailingListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    MailingListFragment target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;

    super.unbind();
  }
}
