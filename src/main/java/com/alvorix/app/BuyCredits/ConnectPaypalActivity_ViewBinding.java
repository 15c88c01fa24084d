/*
 * Connects ConnectPaypalActivity's load indicator and web view to its layout by id, and clears
 * both on unbind. The one-argument constructor searches the window's decor view, so the content
 * view has to be set first. Each lookup throws with the field's name if the view is missing or of
 * the wrong type.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.LoadManager;

import im.delight.android.webview.AdvancedWebView;

public class ConnectPaypalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConnectPaypalActivity target;

  public ConnectPaypalActivity_ViewBinding(ConnectPaypalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectPaypalActivity_ViewBinding(ConnectPaypalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadManager = Utils.findRequiredViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    ConnectPaypalActivity target = this.target;
    // Clearing this.target first makes any unbind after the first one throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.webView = null;

    super.unbind();
  }
}
