/*
 * Connects a CompanyGridReviewsFragment to its inflated layout by assigning the XRecyclerView
 * found at R.id.recyclerView. unbind clears that field before the base class clears its own
 * bindings.
 */
package com.alvorix.app.Company.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyGridReviewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CompanyGridReviewsFragment target;

  @UiThread
  public CompanyGridReviewsFragment_ViewBinding(CompanyGridReviewsFragment target, View source) {
    super(target, source);

    this.target = target;

    // The lookup is typed as XRecyclerView, so a plain RecyclerView under this id fails at bind
    // time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyGridReviewsFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
