/*
 * Assigns the terms fragment's TextView from the inflated view and clears it again. The
 * constructor runs the base binding first, and unbind clears this level before delegating upward.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class TermsOfUseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TermsOfUseFragment target;

  public TermsOfUseFragment_ViewBinding(TermsOfUseFragment target, View source) {
    super(target, source);
    this.target = target;

    target.termsOfUse = Utils.findRequiredViewAsType(source, R.id.termsOfUse, "field 'termsOfUse'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsOfUseFragment target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsOfUse = null;

    super.unbind();
  }
}
