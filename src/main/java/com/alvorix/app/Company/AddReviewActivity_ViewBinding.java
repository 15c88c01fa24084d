/*
 * Binds the review activity's WebView from the layout into its webView field by id. On unbind it
 * clears that field before calling the base unbind, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.alvorix.app.Company;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

public class AddReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddReviewActivity target;

  public AddReviewActivity_ViewBinding(AddReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReviewActivity_ViewBinding(AddReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AddReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
