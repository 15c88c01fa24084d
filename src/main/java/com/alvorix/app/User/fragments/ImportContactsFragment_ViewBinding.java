/*
 * Finds the two import buttons in ImportContactsFragment's layout and routes their clicks to
 * onImportGmailContactsPressed and onImportPhoneContactsPressed. The views are kept in fields so
 * that unbind can detach the listeners later.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class ImportContactsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ImportContactsFragment target;

  private View importGmailContactsView;

  private View importPhoneContactsView;

  public ImportContactsFragment_ViewBinding(final ImportContactsFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.importGmailContacts, "method 'onImportGmailContactsPressed'");
    importGmailContactsView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press launches a single sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImportGmailContactsPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.importPhoneContacts, "method 'onImportPhoneContactsPressed'");
    importPhoneContactsView = view;
    // The same debouncing stops a double tap from stacking two phone-book screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImportPhoneContactsPressed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; clearing target marks this binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    importGmailContactsView.setOnClickListener(null);
    importGmailContactsView = null;
    importPhoneContactsView.setOnClickListener(null);
    importPhoneContactsView = null;

    super.unbind();
  }
}
