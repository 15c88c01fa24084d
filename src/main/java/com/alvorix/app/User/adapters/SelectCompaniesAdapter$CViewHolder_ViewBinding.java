/*
 * Binds a business row's name, logo and check box to SelectCompaniesAdapter.CViewHolder, and
 * clears them on unbind.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvorix.app.R;
import global.CustomViews.DrawableCheckBox;

public class SelectCompaniesAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null so the state check below can detect a repeated
   * call.
   */
  private SelectCompaniesAdapter.CViewHolder target;

  public SelectCompaniesAdapter$CViewHolder_ViewBinding(SelectCompaniesAdapter.CViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type in the inflated row makes these lookups throw,
    // naming the field. checkBox must be a DrawableCheckBox.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", DrawableCheckBox.class);
  }

  @Override
  public void unbind() {
    SelectCompaniesAdapter.CViewHolder target = this.target;
    // Only one unbind is allowed. After it, the holder's three view fields are null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.logo = null;
    target.checkBox = null;
  }
}
