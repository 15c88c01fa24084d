/*
 * Binds a text row's name and radio button to SelectStringAdapter.CViewHolder, and clears them
 * on unbind.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvorix.app.R;

/**
 * Holds the holder in target between the constructor and unbind, so unbind can release both view
 * references.
 */
public class SelectStringAdapter$CViewHolder_ViewBinding implements Unbinder {
  private SelectStringAdapter.CViewHolder target;

  public SelectStringAdapter$CViewHolder_ViewBinding(SelectStringAdapter.CViewHolder target, View source) {
    this.target = target;

    // Lookups fail at once if the row has no view with this id or it is of another class, so the
    // row needs a TextView name and a RadioButton radioButton.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectStringAdapter.CViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.radioButton = null;
  }
}
