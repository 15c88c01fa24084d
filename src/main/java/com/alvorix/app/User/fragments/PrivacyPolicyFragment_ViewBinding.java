/*
 * Binds the privacy policy text view from the inflated layout into the fragment's field. On unbind
 * it clears that field again and then hands the rest of the work to the base fragment binding.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class PrivacyPolicyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PrivacyPolicyFragment target;

  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    // A second unbind call finds target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyPolicy = null;

    super.unbind();
  }
}
