/*
 * Binds WallActivity's recyclerView field to the view with that id under the given root and clears
 * it again on unbind, which throws if it is called a second time.
 */
package com.alvorix.app;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WallActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WallActivity target;

  public WallActivity_ViewBinding(WallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallActivity_ViewBinding(WallActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time, naming 'recyclerView', if the layout lacks the id or the view is not an
    // XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
