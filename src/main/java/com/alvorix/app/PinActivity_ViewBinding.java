/*
 * Binds PinActivity's logout view, cast to TextView, and sends its clicks through a debouncing
 * listener to confirmLogout. unbind clears the field and the listener, and it refuses to run a
 * second time.
 */
package com.alvorix.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;

public class PinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PinActivity target;

  private View view7f0a03eb;

  @UiThread
  public PinActivity_ViewBinding(PinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinActivity_ViewBinding(final PinActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'confirmLogout'");
    // castView throws if the view with this id is not a TextView.
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    view7f0a03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmLogout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinActivity target = this.target;
    // The null check makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;

    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;

    super.unbind();
  }
}
