/*
 * Assigns SelectHireCompanyAdapter.NormalViewHolder's name, picture and radioButton fields from a
 * row view, and nulls them on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type throws during construction.
 */
package com.alvorix.app.UserProfile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class SelectHireCompanyAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SelectHireCompanyAdapter.NormalViewHolder target;

  public SelectHireCompanyAdapter$NormalViewHolder_ViewBinding(SelectHireCompanyAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectHireCompanyAdapter.NormalViewHolder target = this.target;
    // target is read and cleared before the fields are nulled, so calling unbind a second time
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.picture = null;
    target.radioButton = null;
  }
}
