/*
 * Connects UserBrandsFragment to its layout: finds the recycler view and routes clicks on the
 * add-company view to onAddCompanyClicked, then undoes both in unbind.
 */
package com.alvorix.app.UserProfile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UserBrandsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserBrandsFragment target;

  private View view2131361919;

  public UserBrandsFragment_ViewBinding(final UserBrandsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view2131361919 = Utils.findRequiredView(source, R.id.addCompany, "method 'onAddCompanyClicked'");
    // The debouncing listener drops rapid repeated taps, so one burst of taps starts
    // AddCompanyActivity once.
    view2131361919.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCompanyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserBrandsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131361919.setOnClickListener(null);
    view2131361919 = null;

    super.unbind();
  }
}
