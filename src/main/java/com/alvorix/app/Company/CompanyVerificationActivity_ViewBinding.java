/*
 * Connects the company verification activity to its layout by id. The email label, code input and
 * resend button become activity fields, and clicks on resend and verify reach onResendPressed and
 * onVerifyPressed through DebouncingOnClickListener. unbind clears the fields, detaches both
 * listeners and then calls the base unbind; calling it twice throws.
 */
package com.alvorix.app.Company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

public class CompanyVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyVerificationActivity target;

  private View resendView;

  private View verifyView;

  public CompanyVerificationActivity_ViewBinding(CompanyVerificationActivity target) {
    // Without an explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyVerificationActivity_ViewBinding(final CompanyVerificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationCodeInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.resend, "field 'resend' and method 'onResendPressed'");
    // findRequiredView fails if the id is absent; castView then checks that the same view is a
    // ShadowButton before it is stored as the resend field.
    target.resend = Utils.castView(view, R.id.resend, "field 'resend'", ShadowButton.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendPressed(p0);
      }
    });
    // Verify has no field, so its view is kept only so its listener can be removed during unbind.
    view = Utils.findRequiredView(source, R.id.verify, "method 'onVerifyPressed'");
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.verificationCodeInput = null;
    target.resend = null;

    resendView.setOnClickListener(null);
    resendView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;

    super.unbind();
  }
}
