/*
 * Binds PrivacyPolicyActivity's webView field to the view with id webView on construction, and
 * clears the field on unbind. Unbind may run only once, and it ends by unbinding the base class.
 */
package com.alvorix.app.User;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import im.delight.android.webview.AdvancedWebView;

public class PrivacyPolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrivacyPolicyActivity target;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout lacks an AdvancedWebView with this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
