/*
 * Connects ManageUserActivity to its layout. It stores the drawer, toolbar, navigation view,
 * notification badge and three container views in the activity's fields. It attaches debounced
 * click handlers to add, refresh, delete, notifications, logout and retryLogin. Add, refresh and
 * delete are both stored as fields and wired to handlers. Every clickable view is also kept here
 * so that unbind can detach its listener. Unbind may run only once, and it ends by unbinding the
 * base class.
 */
package com.alvorix.app.User;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.navigation.NavigationView;

import global.CustomViews.BadgeView;

public class ManageUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManageUserActivity target;

  private View view7f0a007d;

  private View view7f0a05a6;

  private View view7f0a0242;

  private View view7f0a0490;

  private View view7f0a03eb;

  private View view7f0a05bb;

  @UiThread
  public ManageUserActivity_ViewBinding(ManageUserActivity target) {
    // Binding against the decor view lets lookups reach any view in the window, including the
    // drawer and the navigation view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageUserActivity_ViewBinding(ManageUserActivity target, View source) {
    // The base binding runs first, so its views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException with the quoted description,
    // so layout mismatches surface at bind time.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    // One lookup serves both the add field and its click handler; castView then checks that the
    // same view is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddPressed'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view7f0a007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onRefreshPressed'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageView.class);
    view7f0a05a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeletePressed'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view7f0a0242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePressed(p0);
      }
    });
    target.notificationsBadge = Utils.findRequiredViewAsType(source, R.id.notificationsBadge, "field 'notificationsBadge'", BadgeView.class);
    // These three are bound as plain View, so any view type in the layout is accepted for them.
    target.userContainer = Utils.findRequiredView(source, R.id.userContainer, "field 'userContainer'");
    target.companyContainer = Utils.findRequiredView(source, R.id.companyContainer, "field 'companyContainer'");
    target.verificationRequiredLayout = Utils.findRequiredView(source, R.id.verificationRequiredLayout, "field 'verificationRequiredLayout'");
    view = Utils.findRequiredView(source, R.id.notifications, "method 'onNotificationsPressed'");
    view7f0a0490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsPressed(p0);
      }
    });
    // The activity method is called by its spelling onLogutPressed; renaming it there requires
    // renaming it here as well.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogutPressed'");
    view7f0a03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogutPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retryLogin, "method 'onRetryLoginPressed'");
    view7f0a05bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryLoginPressed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageUserActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.toolbar = null;
    target.navigationView = null;
    target.add = null;
    target.refresh = null;
    target.delete = null;
    target.notificationsBadge = null;
    target.userContainer = null;
    target.companyContainer = null;
    target.verificationRequiredLayout = null;

    // Clearing the listeners releases the anonymous handlers, which hold the activity, from the
    // views.
    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
    view7f0a05a6.setOnClickListener(null);
    view7f0a05a6 = null;
    view7f0a0242.setOnClickListener(null);
    view7f0a0242 = null;
    view7f0a0490.setOnClickListener(null);
    view7f0a0490 = null;
    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;
    view7f0a05bb.setOnClickListener(null);
    view7f0a05bb = null;

    // Called last, as @CallSuper requires, after this class has released everything it set.
    super.unbind();
  }
}
