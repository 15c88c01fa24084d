/*
 * Fills a BaseFragment's optional load-manager, empty-state, scroll-view and refresh-layout fields
 * from its root view. Only the no-data retry view gets a click listener, which forwards to
 * onNoDataRetryPressed. unbind nulls the fields, removes that listener and throws
 * IllegalStateException if called again.
 */
package com.alvorix.app.Base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.R;
import com.liaoinstan.springview.widget.SpringView;

import global.CustomViews.LoadManager;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  /**
   * Held only so that unbind can remove the retry listener; null when the layout has no retry
   * view.
   */
  private View view7f0a0487;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    target.loadManager = Utils.findOptionalViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    target.noData = source.findViewById(R.id.noData);
    // Like the other optional lookups, this gives null when the id is missing from the layout.
    target.nestedScrollView = Utils.findOptionalViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SpringView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.noData = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;

    if (view7f0a0487 != null) {
      view7f0a0487.setOnClickListener(null);
      view7f0a0487 = null;
    }
  }
}
