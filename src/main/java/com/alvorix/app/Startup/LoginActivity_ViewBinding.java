/*
 * Connects LoginActivity to its layout: three views are found by id and stored in its fields, and
 * eight clickable views get listeners that call the matching handler. Each view is looked up in
 * the source view given to the constructor, which is the window's decor view by default. A missing
 * id or wrong view type makes the lookup throw, naming the field or method it was meant for. The
 * clickable views are kept here so that unbind can detach their listeners; unbind clears
 * everything and may run only once.
 */
package com.alvorix.app.Startup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which uses that to detect and reject a second call.
   */
  private LoginActivity target;

  private View loginView;

  private View linkedinView;

  private View twitterView;

  private View facebookView;

  private View googleView;

  private View signupView;

  private View forgotPasswordView;

  private View privacyPolicyView;

  /**
   * Using the decor view as the source lets lookups reach every view in the window; the activity
   * must already have set its content view.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its own views first, before the fields below are filled.
    super(target, source);

    this.target = target;

    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordInput'", EditText.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.backgroundView, "field 'backgroundView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginPressed'");
    loginView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // login does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "method 'onLinkedinPressed'");
    linkedinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onTwitterPressed'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onFacebookPressed'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.google, "method 'onGooglePressed'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onGooglePressed takes no View, so the clicked view is not forwarded.
        target.onGooglePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup, "method 'onRegisterPressed'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'onForgotPasswordPressed'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onPrivacyPolicyPressed'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.passwordInput = null;
    target.backgroundView = null;

    loginView.setOnClickListener(null);
    loginView = null;
    linkedinView.setOnClickListener(null);
    linkedinView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    signupView.setOnClickListener(null);
    signupView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;

    super.unbind();
  }
}
