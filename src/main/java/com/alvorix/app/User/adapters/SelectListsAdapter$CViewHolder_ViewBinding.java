/*
 * Binds a contact list row's title and check box to SelectListsAdapter.CViewHolder, and clears
 * them on unbind.
 */
package com.alvorix.app.User.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvorix.app.R;

public class SelectListsAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose title and check box this binding set. It is null after unbind.
   */
  private SelectListsAdapter.CViewHolder target;

  public SelectListsAdapter$CViewHolder_ViewBinding(SelectListsAdapter.CViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The row must contain a CheckBox with this id. Any other type, or a missing view, throws and
    // names the field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectListsAdapter.CViewHolder target = this.target;
    // Unbind clears target first, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.checkBox = null;
  }
}
