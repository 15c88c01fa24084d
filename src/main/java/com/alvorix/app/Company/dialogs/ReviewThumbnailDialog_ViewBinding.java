/*
 * Connects ReviewThumbnailDialog to its inflated layout. The constructor looks up the thumbnail
 * ImageView and wires the previous, next, submit and close buttons to the dialog's matching
 * handlers through debouncing click listeners. It keeps each button in a field so unbind can undo
 * the wiring. unbind works once: it clears the image view reference, removes every listener and
 * drops the held buttons before the base class unbinds, and a second call throws
 * IllegalStateException.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class ReviewThumbnailDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ReviewThumbnailDialog target;

  private View view2131363170;

  private View view2131362945;

  private View view2131363478;

  private View view2131362205;

  public ReviewThumbnailDialog_ViewBinding(ReviewThumbnailDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id or it is not an
    // ImageView.
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.previous, "method 'onPreviousPressed'");
    view2131363170 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextPressed'");
    view2131362945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitPressed'");
    view2131363478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewThumbnailDialog target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailView = null;

    // Removing the listeners stops the buttons from holding references back to the dialog.
    view2131363170.setOnClickListener(null);
    view2131363170 = null;
    view2131362945.setOnClickListener(null);
    view2131362945 = null;
    view2131363478.setOnClickListener(null);
    view2131363478 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;

    super.unbind();
  }
}
