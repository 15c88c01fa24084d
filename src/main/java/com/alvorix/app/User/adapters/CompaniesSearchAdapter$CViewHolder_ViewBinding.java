/*
 * Fills a CompaniesSearchAdapter.CViewHolder's picture and name fields from the row view with
 * type-checked lookups, and clears both in unbind.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class CompaniesSearchAdapter$CViewHolder_ViewBinding implements Unbinder {
  private CompaniesSearchAdapter.CViewHolder target;

  public CompaniesSearchAdapter$CViewHolder_ViewBinding(CompaniesSearchAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required, so a missing or mistyped view in the row layout fails at bind time.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CompaniesSearchAdapter.CViewHolder target = this.target;
    // unbind can run once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
  }
}
