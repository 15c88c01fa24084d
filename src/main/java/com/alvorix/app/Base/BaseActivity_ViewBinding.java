/*
 * Connects a BaseActivity to its layout. The constructor looks up each view by id inside the
 * source view (the window's decor view by default) and stores it in the activity's fields. It also
 * attaches click listeners that forward back and no-data retry clicks to the activity. A view
 * missing from the layout leaves its field null and gets no listener. unbind nulls those fields
 * and detaches the listeners; calling it a second time throws IllegalStateException.
 */
package com.alvorix.app.Base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.R;
import com.liaoinstan.springview.widget.SpringView;

import global.CustomViews.LoadManager;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Held so that unbind can remove the listener from the back view; null when the layout has no
   * back view.
   */
  private View view7f0a00f3;

  /**
   * Held so that unbind can remove the listener from the no-data retry view; null when that view
   * is absent.
   */
  private View view7f0a0487;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // Returns null when the id is absent; the string names the field in the error raised when the
    // view found is not of the requested class.
    target.loadManager = Utils.findOptionalViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    // noData is a plain View, so no type check is needed.
    target.noData = source.findViewById(R.id.noData);
    target.nestedScrollView = Utils.findOptionalViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SpringView.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      view7f0a00f3 = view;
      // The debouncing listener collapses rapid repeated taps into a single call, so finish is not
      // triggered several times.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed(p0);
        }
      });
    }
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
    BaseActivity target = this.target;
    // This guard makes unbind one-shot; after it runs, this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.noData = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;
    target.toolbarTitle = null;

    if (view7f0a00f3 != null) {
      view7f0a00f3.setOnClickListener(null);
      view7f0a00f3 = null;
    }
    if (view7f0a0487 != null) {
      view7f0a0487.setOnClickListener(null);
      view7f0a0487 = null;
    }
  }
}
