/*
 * Wires the More screen: three TextViews are assigned to the fragment's fields, and ten buttons
 * each get a click handler that forwards to the matching fragment method. No button is stored on
 * the fragment; each is kept in a private field here so unbind can later remove its listener. The
 * constructor must run before any of those handlers can fire, and unbind may be called only once.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class MoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null value to reject a second call.
   */
  private MoreFragment target;

  /**
   * These fields keep references to the ten clickable views for unbind's sake alone, one per
   * handler.
   */
  private View view2131362121;

  private View view2131363367;

  private View view2131363618;

  private View view2131362960;

  private View view2131362439;

  private View view2131363180;

  private View view2131363530;

  private View view2131362897;

  private View view2131362795;

  private View view2131363061;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Lookup fails with the quoted field description if the view is missing or of the wrong type,
    // so a layout change shows up at bind time.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // Click-only bindings: the view is looked up, remembered in a private field and given a
    // listener, but never exposed to the fragment.
    view = Utils.findRequiredView(source, R.id.buyCredits, "method 'onBuyCreditsPressed'");
    view2131362121 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyCreditsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setupPayment, "method 'onSetupPaymentPressed'");
    view2131363367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupPaymentPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transactions, "method 'onTransactionsPressed'");
    view2131363618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications, "method 'onNotificationsPressed'");
    view2131362960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editProfile, "method 'onEditProfilePressed'");
    view2131362439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfilePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onPrivacyPolicyPressed'");
    view2131363180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.termsOfUse, "method 'onTermsOfUsePressed'");
    view2131363530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfUsePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myStatus, "method 'onMyStatusPressed'");
    view2131362897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyStatusPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogoutPressed'");
    view2131362795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutPressed(p0);
      }
    });
    // Forwards to the PIN flow, which picks verify or create mode depending on whether a PIN is
    // saved.
    view = Utils.findRequiredView(source, R.id.pinCode, "method 'onPinCodePressed'");
    view2131363061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // The second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to views that belong to a destroyed layout.
    target.email = null;
    target.version = null;
    target.balance = null;

    // Each listener is removed before its view reference is released; the listeners capture the
    // fragment.
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
    view2131363367.setOnClickListener(null);
    view2131363367 = null;
    view2131363618.setOnClickListener(null);
    view2131363618 = null;
    view2131362960.setOnClickListener(null);
    view2131362960 = null;
    view2131362439.setOnClickListener(null);
    view2131362439 = null;
    view2131363180.setOnClickListener(null);
    view2131363180 = null;
    view2131363530.setOnClickListener(null);
    view2131363530 = null;
    view2131362897.setOnClickListener(null);
    view2131362897 = null;
    view2131362795.setOnClickListener(null);
    view2131362795 = null;
    view2131363061.setOnClickListener(null);
    view2131363061 = null;

    // Runs after this class's own cleanup, letting the base binding release whatever it bound.
    super.unbind();
  }
}
