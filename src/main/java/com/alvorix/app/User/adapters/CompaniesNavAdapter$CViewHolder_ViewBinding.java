/*
 * Fills a CompaniesNavAdapter.CViewHolder's picture and name fields from the row view with
 * type-checked lookups, and clears both in unbind.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class CompaniesNavAdapter$CViewHolder_ViewBinding implements Unbinder {
  private CompaniesNavAdapter.CViewHolder target;

  public CompaniesNavAdapter$CViewHolder_ViewBinding(CompaniesNavAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required, so item_nav_company must contain an ImageView for picture and a
    // TextView for name.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CompaniesNavAdapter.CViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
  }
}
