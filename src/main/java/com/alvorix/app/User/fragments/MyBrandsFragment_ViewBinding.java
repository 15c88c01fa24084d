/*
 * Attaches the brands list view to the fragment's recyclerView field and forwards add-company
 * clicks to the fragment; unbind clears both again.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyBrandsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyBrandsFragment target;

  private View view2131361919;

  public MyBrandsFragment_ViewBinding(final MyBrandsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addCompany, "method 'onAddCompanyClicked'");
    view2131361919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onAddCompanyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBrandsFragment target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131361919.setOnClickListener(null);
    view2131361919 = null;

    super.unbind();
  }
}
