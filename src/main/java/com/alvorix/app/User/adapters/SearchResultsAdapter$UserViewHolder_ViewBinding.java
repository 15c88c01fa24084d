/*
 * Binds a SearchResultsAdapter.UserViewHolder to the picture and name views of one user search
 * row, and releases them again. Both lookups are required and typed, so a missing id or a view of
 * another class fails construction.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class SearchResultsAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private SearchResultsAdapter.UserViewHolder target;

  public SearchResultsAdapter$UserViewHolder_ViewBinding(
      SearchResultsAdapter.UserViewHolder target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultsAdapter.UserViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
  }
}
