/*
 * Connects WallFragment to its layout: once the base class binding is done, the constructor finds
 * the required XRecyclerView in the source view and stores it in the fragment's recyclerView
 * field. unbind clears that field and then runs the base unbind.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WallFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WallFragment target;

  public WallFragment_ViewBinding(WallFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WallFragment target = this.target;
    // A second unbind fails, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
