/*
 * Connects UploadReviewDialog to its inflated layout. It looks up the progress bar and sends both
 * the cancel and close buttons to onCancelPressed through debouncing listeners. unbind works once:
 * it clears the progress bar reference and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class UploadReviewDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private UploadReviewDialog target;

  private View view2131362136;

  private View view2131362205;

  public UploadReviewDialog_ViewBinding(UploadReviewDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id or the view is not a
    // ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
    // Close shares the cancel handler, so both buttons run the same dismiss.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCancelPressed'");
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadReviewDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;

    super.unbind();
  }
}
