/*
 * Attaches debounced click listeners to importGmailContacts and importPhoneContacts that call the
 * matching handlers on ImportContactsActivity. No activity fields are set, so the views are kept
 * only here, in view7f0a0363 and view7f0a0364, for unbind to detach.
 */
package com.alvorix.app;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;

public class ImportContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImportContactsActivity target;

  private View view7f0a0363;

  private View view7f0a0364;

  @UiThread
  public ImportContactsActivity_ViewBinding(ImportContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportContactsActivity_ViewBinding(final ImportContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the layout has no such id, and the message names the handler that
    // needed it.
    view = Utils.findRequiredView(source, R.id.importGmailContacts, "method 'onImportGmailContactsPressed'");
    view7f0a0363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportGmailContactsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.importPhoneContacts, "method 'onImportPhoneContactsPressed'");
    view7f0a0364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportPhoneContactsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws; the first call clears target and then removes both
    // listeners before the base class unbinds.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0363.setOnClickListener(null);
    view7f0a0363 = null;
    view7f0a0364.setOnClickListener(null);
    view7f0a0364 = null;

    super.unbind();
  }
}
