/*
 * Binds ViewNotificationActivity's loadManager field to its view on top of the base activity's
 * binding, and clears it on unbind. The one-argument constructor uses the window's decor view as
 * the root. unbind clears this class's field before calling the base unbind, and throws if it is
 * called twice.
 */
package com.alvorix.app.Notifications;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.LoadManager;

public class ViewNotificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewNotificationActivity target;

  public ViewNotificationActivity_ViewBinding(ViewNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewNotificationActivity_ViewBinding(ViewNotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadManager = Utils.findRequiredViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
  }

  @Override
  public void unbind() {
    ViewNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;

    super.unbind();
  }
}
