/*
 * Finds TwitterLoginActivity's load manager and web view in the window's view tree and releases
 * them on unbind. Both lookups are required, so a layout missing either id throws an exception
 * naming the field instead of leaving it null.
 */
package com.alvorix.app.Startup;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.LoadManager;

import im.delight.android.webview.AdvancedWebView;

public class TwitterLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TwitterLoginActivity target;

  public TwitterLoginActivity_ViewBinding(TwitterLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwitterLoginActivity_ViewBinding(TwitterLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadManager = Utils.findRequiredViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    TwitterLoginActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.webView = null;

    super.unbind();
  }
}
