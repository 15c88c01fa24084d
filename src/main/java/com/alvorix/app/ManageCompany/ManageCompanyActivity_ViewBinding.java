/*
 * Connects ManageCompanyActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view by id, fills the drawer, add, help and notificationsBadge fields,
 * and routes clicks on add, help and notifications to onAddPressed, onHelpPressed and
 * onNotificationsPressed. The three view fields keep those clickable views so that unbind can
 * detach their listeners and drop every reference.
 */
package com.alvorix.app.ManageCompany;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.BadgeView;

public class ManageCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManageCompanyActivity target;

  private View view7f0a007d;

  private View view7f0a0346;

  private View view7f0a0490;

  @UiThread
  public ManageCompanyActivity_ViewBinding(ManageCompanyActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageCompanyActivity_ViewBinding(final ManageCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    View view;
    // findRequiredView throws if the layout lacks this id, and its message includes the
    // description string.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddPressed'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view7f0a007d = view;
    // DebouncingOnClickListener filters quick repeat clicks before calling onAddPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onHelpPressed'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ImageView.class);
    view7f0a0346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHelpPressed(clicked);
      }
    });
    target.notificationsBadge = Utils.findRequiredViewAsType(source, R.id.notificationsBadge, "field 'notificationsBadge'", BadgeView.class);
    // No field holds this view; it is kept only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.notifications, "method 'onNotificationsPressed'");
    view7f0a0490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationsPressed(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCompanyActivity target = this.target;
    // A second unbind call fails at once, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.add = null;
    target.help = null;
    target.notificationsBadge = null;

    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
    view7f0a0346.setOnClickListener(null);
    view7f0a0346 = null;
    view7f0a0490.setOnClickListener(null);
    view7f0a0490 = null;

    super.unbind();
  }
}
