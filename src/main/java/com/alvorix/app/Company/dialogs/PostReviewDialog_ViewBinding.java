/*
 * Binds PostReviewDialog's rating bar, title and rating label, and routes four buttons to their
 * handlers: record, upload, cancel and close. Every lookup is required, so a layout missing any of
 * these ids fails as soon as the binding is built, with a message naming the field or method.
 * unbind undoes the work: it nulls the fields, detaches each listener and finally calls the
 * superclass, and a second call throws.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PostReviewDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private PostReviewDialog target;

  /**
   * One stored view per button, so unbind can detach each listener.
   */
  private View recordVideoView;

  private View uploadVideoView;

  private View cancelView;

  private View closeView;

  public PostReviewDialog_ViewBinding(PostReviewDialog target, View source) {
    super(target, source);

    this.target = target;

    target.myRate = Utils.findRequiredViewAsType(source, R.id.myRate, "field 'myRate'", MaterialRatingBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.rateText, "field 'rateText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recordVideo, "method 'onRecordVideoPressed'");
    recordVideoView = view;
    // Debouncing keeps a quick double tap from reaching onRecordVideoPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordVideoPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadVideo, "method 'onUploadVideoPressed'");
    uploadVideoView = view;
    // Same debouncing for upload, so the callback cannot fire twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadVideoPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostReviewDialog target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRate = null;
    target.title = null;
    target.rateText = null;

    // Each listener captured the dialog; clearing them releases that reference.
    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    uploadVideoView.setOnClickListener(null);
    uploadVideoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The superclass unbinds after this class has cleared its own state.
    super.unbind();
  }
}
