/*
 * Binds the views of one revenue row to the matching fields of a RevenuesAdapter.CViewHolder,
 * looking each one up by id, and releases them again. Every lookup is required and typed, so a
 * missing id or a view of another class fails construction. unbind nulls the fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class RevenuesAdapter$CViewHolder_ViewBinding implements Unbinder {
  private RevenuesAdapter.CViewHolder target;

  public RevenuesAdapter$CViewHolder_ViewBinding(RevenuesAdapter.CViewHolder target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    RevenuesAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.date = null;
    target.amount = null;
  }
}
