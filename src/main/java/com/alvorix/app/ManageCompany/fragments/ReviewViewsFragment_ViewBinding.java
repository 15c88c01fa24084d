/*
 * Connects a ReviewViewsFragment to its layout by assigning its XRecyclerView, which must exist
 * under that id, and unbind clears it before the base class unbinds; calling unbind twice throws
 * IllegalStateException.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReviewViewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReviewViewsFragment target;

  public ReviewViewsFragment_ViewBinding(ReviewViewsFragment target, View source) {
    super(target, source);

    this.target = target;

    // The found view is cast to XRecyclerView to match the field's type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReviewViewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
