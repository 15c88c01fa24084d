/*
 * Connects PromoteCompanyDialog's annotated fields and click methods to the views of its inflated
 * layout, and takes them apart again. For each view the constructor looks it up, casts it where
 * the field is a FrameLayout, stores it in the dialog, and attaches a DebouncingOnClickListener
 * that forwards the tap to the dialog's handler. The constructor also keeps its own reference to
 * every clickable view. unbind may run once: it clears the dialog's fields and detaches every
 * listener through those kept references, then lets the base binding unbind.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class PromoteCompanyDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PromoteCompanyDialog target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener after the
   * dialog's fields are nulled. Close has no dialog field, so its field here is its only
   * reference.
   */
  private View view7f0a02e8;

  private View view7f0a072e;

  private View view7f0a037c;

  private View view7f0a03c7;

  private View view7f0a04e6;

  private View view7f0a0294;

  private View view7f0a04da;

  private View view7f0a00fc;

  private View view7f0a0689;

  private View view7f0a01ba;

  private View view7f0a0481;

  private View view7f0a019d;

  public PromoteCompanyDialog_ViewBinding(final PromoteCompanyDialog target, View source) {
    // The base binding runs first, so whatever it binds is in place before these views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description when the layout lacks the id, so a layout
    // missing any of these rows fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onCompleteProfilePressed'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", FrameLayout.class);
    view7f0a02e8 = view;
    // ButterKnife's debouncing listener drops further clicks on bound views until the current one
    // has been handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteProfilePressed(p0);
      }
    });
    // The four social rows share onCompleteProfilePressed, which tells them apart only by the
    // tapped view's tag.
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onCompleteProfilePressed'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", FrameLayout.class);
    view7f0a072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteProfilePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "field 'instagram' and method 'onCompleteProfilePressed'");
    target.instagram = Utils.castView(view, R.id.instagram, "field 'instagram'", FrameLayout.class);
    view7f0a037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteProfilePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "field 'linkedin' and method 'onCompleteProfilePressed'");
    target.linkedin = Utils.castView(view, R.id.linkedin, "field 'linkedin'", FrameLayout.class);
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteProfilePressed(p0);
      }
    });
    // The phone and email rows both go to onCompleteContactsPressed.
    view = Utils.findRequiredView(source, R.id.phoneList, "field 'phoneList' and method 'onCompleteContactsPressed'");
    target.phoneList = Utils.castView(view, R.id.phoneList, "field 'phoneList'", FrameLayout.class);
    view7f0a04e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteContactsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailList, "field 'emailList' and method 'onCompleteContactsPressed'");
    target.emailList = Utils.castView(view, R.id.emailList, "field 'emailList'", FrameLayout.class);
    view7f0a0294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteContactsPressed(p0);
      }
    });
    // The three payment rows, bankAccount included, all go to onCompletePaymentPressed.
    view = Utils.findRequiredView(source, R.id.paypalConnect, "field 'paypalConnect' and method 'onCompletePaymentPressed'");
    target.paypalConnect = Utils.castView(view, R.id.paypalConnect, "field 'paypalConnect'", FrameLayout.class);
    view7f0a04da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletePaymentPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankAccount, "field 'bankAccount' and method 'onCompletePaymentPressed'");
    target.bankAccount = Utils.castView(view, R.id.bankAccount, "field 'bankAccount'", FrameLayout.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletePaymentPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stripeConnect, "field 'stripeConnect' and method 'onCompletePaymentPressed'");
    target.stripeConnect = Utils.castView(view, R.id.stripeConnect, "field 'stripeConnect'", FrameLayout.class);
    view7f0a0689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletePaymentPressed(p0);
      }
    });
    // The dialog only shows or hides the warning, so it gets no listener and no kept reference.
    target.missingFieldsWarning = Utils.findRequiredView(source, R.id.missingFieldsWarning, "field 'missingFieldsWarning'");
    // completeSettings and next are plain View fields, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.completeSettings, "field 'completeSettings' and method 'onCompleteSettingsPressed'");
    target.completeSettings = view;
    view7f0a01ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteSettingsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextPressed'");
    target.next = view;
    view7f0a0481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed(p0);
      }
    });
    // Close is wired only to its click method; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    view7f0a019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromoteCompanyDialog target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any handler that reads these fields sees null.
    target.facebook = null;
    target.twitter = null;
    target.instagram = null;
    target.linkedin = null;
    target.phoneList = null;
    target.emailList = null;
    target.paypalConnect = null;
    target.bankAccount = null;
    target.stripeConnect = null;
    target.missingFieldsWarning = null;
    target.completeSettings = null;
    target.next = null;

    // Listeners are removed through the kept references because the dialog's fields were just
    // cleared, and close never had one.
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a072e.setOnClickListener(null);
    view7f0a072e = null;
    view7f0a037c.setOnClickListener(null);
    view7f0a037c = null;
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a04e6.setOnClickListener(null);
    view7f0a04e6 = null;
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
    view7f0a04da.setOnClickListener(null);
    view7f0a04da = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a0689.setOnClickListener(null);
    view7f0a0689 = null;
    view7f0a01ba.setOnClickListener(null);
    view7f0a01ba = null;
    view7f0a0481.setOnClickListener(null);
    view7f0a0481 = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
