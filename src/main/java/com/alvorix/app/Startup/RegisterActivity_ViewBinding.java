/*
 * Connects RegisterActivity's form fields and buttons to views in a layout, using ButterKnife's
 * Utils lookups, and releases them again in unbind. The constructor finds each required view by id
 * and stores it in the activity's field. For clickable views it also attaches a
 * DebouncingOnClickListener that forwards the click to the matching activity method. Clicked views
 * are kept in private fields so unbind can detach their listeners, and unbind may follow
 * construction only once.
 */
package com.alvorix.app.Startup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.card.MaterialCardView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import global.CustomViews.CorneredEditText;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private RegisterActivity target;

  /**
   * This field and the view fields below each hold one clicked view, so that unbind can remove
   * that view's listener.
   */
  private View view7f0a0320;

  private View view7f0a0107;

  private View view7f0a02e8;

  private View view7f0a072e;

  private View view7f0a03c7;

  private View view7f0a0326;

  private View view7f0a05a9;

  private View view7f0a03e8;

  /**
   * The window's decor view is the root, so every id is searched across the whole window; content
   * must already be set, or the required lookups throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The superclass binds its own views from the same root before this class fills the
    // registration fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. A layout without one of these ids therefore fails at binding instead of
    // leaving a null field.
    target.fullNameInput = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullNameInput'", EditText.class);
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameInput'", CorneredEditText.class);
    target.usernameValidation = Utils.findRequiredViewAsType(source, R.id.usernameValidation, "field 'usernameValidation'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", MaterialCardView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneInput'", EditText.class);
    // Gender and birth date are both a bound field and a click target, so the view is fetched once
    // untyped, cast for the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.gender, "field 'genderInput' and method 'onSelectedGenderPressed'");
    target.genderInput = Utils.castView(view, R.id.gender, "field 'genderInput'", EditText.class);
    view7f0a0320 = view;
    // The debouncing listener ignores repeat clicks until ButterKnife re-enables clicks on the
    // main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedGenderPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthDate, "field 'birthDateInput' and method 'onSelectedBirthDatePressed'");
    target.birthDateInput = Utils.castView(view, R.id.birthDate, "field 'birthDateInput'", EditText.class);
    view7f0a0107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedBirthDatePressed(p0);
      }
    });
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordInput'", CorneredEditText.class);
    target.confirmPasswordInput = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPasswordInput'", CorneredEditText.class);
    target.passwordValidation = Utils.findRequiredViewAsType(source, R.id.passwordValidation, "field 'passwordValidation'", TextView.class);
    // The social and login/register buttons have no field in the activity; only their click
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onFacebookPressed'");
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onTwitterPressed'");
    view7f0a072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "method 'onLinkedinPressed'");
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.google, "method 'onGooglePressed'");
    view7f0a0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onGooglePressed takes no argument, so the clicked view is dropped here, unlike in the
        // other handlers.
        target.onGooglePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterPressed'");
    view7f0a05a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginPressed'");
    view7f0a03e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view tree can be
    // collected after the activity is gone.
    target.fullNameInput = null;
    target.usernameInput = null;
    target.usernameValidation = null;
    target.phoneLayout = null;
    target.ccp = null;
    target.phoneInput = null;
    target.genderInput = null;
    target.birthDateInput = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.confirmPasswordInput = null;
    target.passwordValidation = null;

    // Each listener captures target, so clearing the listeners stops the views from keeping the
    // activity reachable.
    view7f0a0320.setOnClickListener(null);
    view7f0a0320 = null;
    view7f0a0107.setOnClickListener(null);
    view7f0a0107 = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a072e.setOnClickListener(null);
    view7f0a072e = null;
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
    view7f0a05a9.setOnClickListener(null);
    view7f0a05a9 = null;
    view7f0a03e8.setOnClickListener(null);
    view7f0a03e8 = null;

    // The superclass clears its own bindings last, in reverse of the constructor's order.
    super.unbind();
  }
}
