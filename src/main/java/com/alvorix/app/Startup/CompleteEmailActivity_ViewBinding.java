/*
 * Connects the email activity's four fields and its confirm button to views in the window, and
 * detaches them again on unbind. The button is kept in a field so that unbind can remove its click
 * listener.
 */
package com.alvorix.app.Startup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.CorneredEditText;

public class CompleteEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompleteEmailActivity target;

  private View view2131362237;

  public CompleteEmailActivity_ViewBinding(CompleteEmailActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteEmailActivity_ViewBinding(final CompleteEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", CorneredEditText.class);
    target.passwordConfirmation = Utils.findRequiredViewAsType(source, R.id.passwordConfirmation, "field 'passwordConfirmation'", CorneredEditText.class);
    target.passwordValidation = Utils.findRequiredViewAsType(source, R.id.passwordValidation, "field 'passwordValidation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmDetails, "method 'onConfirmDetailsPressed'");
    view2131362237 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onConfirmDetailsPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmDetailsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.newPassword = null;
    target.passwordConfirmation = null;
    target.passwordValidation = null;

    // Removing the listener drops the button's reference back to this binding and to the activity
    // it calls.
    view2131362237.setOnClickListener(null);
    view2131362237 = null;

    super.unbind();
  }
}
