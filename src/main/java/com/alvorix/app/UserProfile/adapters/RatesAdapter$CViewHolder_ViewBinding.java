/*
 * Fills a RatesAdapter row holder's title and price fields from its item view, failing with an
 * exception if either view is missing. unbind sets both fields back to null and throws if it is
 * called a second time.
 */
package com.alvorix.app.UserProfile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class RatesAdapter$CViewHolder_ViewBinding implements Unbinder {
  private RatesAdapter.CViewHolder target;

  public RatesAdapter$CViewHolder_ViewBinding(RatesAdapter.CViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    RatesAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.price = null;
  }
}
