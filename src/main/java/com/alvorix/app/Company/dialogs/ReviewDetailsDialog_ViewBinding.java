/*
 * Binds ReviewDetailsDialog's two text fields and its Next and Close taps to the inflated layout,
 * and undoes that in unbind. Next is wired to onCancelPressed. The two clickable views are kept
 * here, since the dialog has no fields for them, so their listeners can be removed later.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class ReviewDetailsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ReviewDetailsDialog target;

  private View view7f0a0481;

  private View view7f0a019d;

  public ReviewDetailsDialog_ViewBinding(final ReviewDetailsDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both EditTexts are required; findRequiredViewAsType throws if either id is missing or the
    // view has another type.
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", EditText.class);
    target.videoDescription = Utils.findRequiredViewAsType(source, R.id.videoDescription, "field 'videoDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onCancelPressed'");
    view7f0a0481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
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
    ReviewDetailsDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitle = null;
    target.videoDescription = null;

    // Listeners are detached through the kept views because neither button has a field in the
    // dialog.
    view7f0a0481.setOnClickListener(null);
    view7f0a0481 = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;

    super.unbind();
  }
}
