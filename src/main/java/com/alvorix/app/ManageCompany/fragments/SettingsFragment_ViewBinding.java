/*
 * Connects a SettingsFragment to the views of its layout and later undoes those links. The
 * constructor looks up each required view under the source view and stores the typed ones into the
 * fragment's fields. It also installs debounced click listeners that forward taps to the
 * fragment's handlers, and keeps each clickable view in a field of this object. unbind reverses
 * exactly that work and can run only once, because it nulls target first and a second call then
 * throws.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.DrawableCheckBox;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingsFragment target;

  /**
   * Clickable views are held here only so unbind can remove the listener set on each of them.
   */
  private View view7f0a02e8;

  private View view7f0a0179;

  private View view7f0a0625;

  private View view7f0a04f5;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // facebook is both a field and a click target, so it is looked up once, cast to ImageView for
    // the field and reused for the listener. A missing ID makes the lookup throw, and the quoted
    // text names the binding in the error.
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookPressed'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", ImageView.class);
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookPressed(p0);
      }
    });
    target.facebookLinked = Utils.findRequiredViewAsType(source, R.id.facebookLinked, "field 'facebookLinked'", DrawableCheckBox.class);
    target.setupNumberLayout = Utils.findRequiredView(source, R.id.setupNumberLayout, "field 'setupNumberLayout'");
    target.phoneNumberLayout = Utils.findRequiredView(source, R.id.phoneNumberLayout, "field 'phoneNumberLayout'");
    target.companyNumber = Utils.findRequiredViewAsType(source, R.id.companyNumber, "field 'companyNumber'", TextView.class);
    // changeNumber and setupNumber both call the same handler, which takes no argument, so the
    // tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.changeNumber, "method 'oSetupNumberPressed'");
    view7f0a0179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oSetupNumberPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupNumber, "method 'oSetupNumberPressed'");
    view7f0a0625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oSetupNumberPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.pinCode, "method 'onPinCodePressed'");
    view7f0a04f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // The target is nulled right after this check, so a second unbind fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebook = null;
    target.facebookLinked = null;
    target.setupNumberLayout = null;
    target.phoneNumberLayout = null;
    target.companyNumber = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that captures the fragment.
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a0179.setOnClickListener(null);
    view7f0a0179 = null;
    view7f0a0625.setOnClickListener(null);
    view7f0a0625 = null;
    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
