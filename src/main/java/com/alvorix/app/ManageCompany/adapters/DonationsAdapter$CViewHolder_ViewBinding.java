package com.alvorix.app.ManageCompany.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

/**
 * Sets DonationsAdapter.CViewHolder's five view fields from a row view and clears them on unbind.
 * CViewHolder's constructor starts this through ButterKnife.bind.
 */
public class DonationsAdapter$CViewHolder_ViewBinding implements Unbinder {
  private DonationsAdapter.CViewHolder target;

  public DonationsAdapter$CViewHolder_ViewBinding(DonationsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or the wrong view type throws, and the message names
    // the field.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    DonationsAdapter.CViewHolder target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the annotated fields are cleared; the holder's view field is not touched.
    target.picture = null;
    target.label = null;
    target.name = null;
    target.date = null;
    target.amount = null;
  }
}
