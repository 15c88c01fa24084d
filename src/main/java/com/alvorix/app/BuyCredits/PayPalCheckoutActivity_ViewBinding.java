/*
 * Binds PayPalCheckoutActivity's load manager and web view by id, failing at bind time if either
 * is missing or of the wrong type. unbind clears them once; a second call throws, and the
 * superclass unbinds last.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.LoadManager;

import im.delight.android.webview.AdvancedWebView;

public class PayPalCheckoutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayPalCheckoutActivity target;

  public PayPalCheckoutActivity_ViewBinding(PayPalCheckoutActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PayPalCheckoutActivity_ViewBinding(PayPalCheckoutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadManager = Utils.findRequiredViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    PayPalCheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.webView = null;

    super.unbind();
  }
}
