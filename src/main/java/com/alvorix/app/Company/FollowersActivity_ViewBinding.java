/*
 * Binds the list and search bar views of FollowersActivity by id and releases them on unbind. The
 * one-argument constructor looks the ids up in the activity's whole window. unbind may run only
 * once: a second call throws because target has already been set to null.
 */
package com.alvorix.app.Company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

public class FollowersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowersActivity target;

  public FollowersActivity_ViewBinding(FollowersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowersActivity_ViewBinding(FollowersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    // Clearing the fields means the activity no longer holds these views after unbinding.
    FollowersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchBar = null;

    super.unbind();
  }
}
