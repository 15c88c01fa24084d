/*
 * Binds LinkedinLoginActivity's load manager and web view, the same two views
 * TwitterLoginActivity_ViewBinding binds, and clears them on unbind.
 */
package com.alvorix.app.Startup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.LoadManager;

import im.delight.android.webview.AdvancedWebView;

/**
 * Finds the load manager and web view in the activity's decor view, or in a given source view, and
 * stores them in the activity's fields. There are no click targets, so unbind only nulls the two
 * fields before the base binding clears its own.
 */
public class LinkedinLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LinkedinLoginActivity target;

  @UiThread
  public LinkedinLoginActivity_ViewBinding(LinkedinLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkedinLoginActivity_ViewBinding(LinkedinLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadManager = Utils.findRequiredViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkedinLoginActivity target = this.target;
    // A second unbind throws here instead of unbinding the base again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.webView = null;

    // CallSuper makes any override of unbind call this one, which ends here by unbinding the base
    // views.
    super.unbind();
  }
}
