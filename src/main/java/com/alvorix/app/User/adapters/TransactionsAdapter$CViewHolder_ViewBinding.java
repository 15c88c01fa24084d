/*
 * Binds a payment row's name, date and amount views to TransactionsAdapter.CViewHolder, and
 * clears them on unbind.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvorix.app.R;

public class TransactionsAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose name, date and amount this binding set. Unbind drops it.
   */
  private TransactionsAdapter.CViewHolder target;

  public TransactionsAdapter$CViewHolder_ViewBinding(TransactionsAdapter.CViewHolder target, View source) {
    this.target = target;

    // All three must be TextViews with these ids in the row. Otherwise the lookup throws, using
    // the quoted field name in its error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionsAdapter.CViewHolder target = this.target;
    // Target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
    target.amount = null;
  }
}
