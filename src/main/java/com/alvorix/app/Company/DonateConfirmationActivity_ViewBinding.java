/*
 * Binds DonateConfirmationActivity's name and amount text views by id, and unbind clears them. It
 * extends the base activity binding, which handles the shared views.
 */
package com.alvorix.app.Company;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

public class DonateConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DonateConfirmationActivity target;

  /**
   * Looks up ids across the activity's whole decor view.
   */
  public DonateConfirmationActivity_ViewBinding(DonateConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DonateConfirmationActivity_ViewBinding(DonateConfirmationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The layout id R.id.amount is bound to the amountView field; the description string names
    // that field.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
  }

  @Override
  public void unbind() {
    DonateConfirmationActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.amountView = null;

    super.unbind();
  }
}
