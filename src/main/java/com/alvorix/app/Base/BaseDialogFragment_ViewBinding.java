/*
 * Fills a BaseDialogFragment's optional load-manager and empty-state fields from the given root
 * view. It attaches click listeners that forward no-data retry clicks to onNoDataRetryPressed and
 * back clicks to onBackButtonPressed. unbind nulls the fields and detaches both listeners; a
 * second call throws IllegalStateException.
 */
package com.alvorix.app.Base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import global.CustomViews.LoadManager;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  /**
   * Held only so that unbind can detach the retry listener.
   */
  private View view7f0a0487;

  private View view7f0a00f3;

  @UiThread
  public BaseDialogFragment_ViewBinding(final BaseDialogFragment target, View source) {
    this.target = target;

    View view;
    // Null when the layout has no loadManager id, matching the field's Nullable annotation.
    target.loadManager = Utils.findOptionalViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    target.noData = source.findViewById(R.id.noData);
    view = source.findViewById(R.id.noDataRetry);
    if (view != null) {
      view7f0a0487 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNoDataRetryPressed(p0);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      view7f0a00f3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackButtonPressed(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.noData = null;

    if (view7f0a0487 != null) {
      view7f0a0487.setOnClickListener(null);
      view7f0a0487 = null;
    }
    if (view7f0a00f3 != null) {
      view7f0a00f3.setOnClickListener(null);
      view7f0a00f3 = null;
    }
  }
}
