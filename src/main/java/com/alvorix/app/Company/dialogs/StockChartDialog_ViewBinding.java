/*
 * Connects StockChartDialog to its inflated layout. It looks up the web view and sends both the
 * close and cancel buttons to onClosePressed through debouncing listeners. unbind works once: it
 * clears the web view reference and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.alvorix.app.Company.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import im.delight.android.webview.AdvancedWebView;

public class StockChartDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private StockChartDialog target;

  private View view2131362205;

  private View view2131362136;

  public StockChartDialog_ViewBinding(StockChartDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id or the view is not an
    // AdvancedWebView.
    target.stockChartWebView = Utils.findRequiredViewAsType(source, R.id.stockChartWebView, "field 'stockChartWebView'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
    // Cancel shares the close handler, so both buttons only dismiss.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClosePressed'");
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockChartDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockChartWebView = null;

    view2131362205.setOnClickListener(null);
    view2131362205 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;

    super.unbind();
  }
}
