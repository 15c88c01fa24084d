/*
 * Binds the plain RecyclerView of UserReviewedBrandsFragment to its field and clears it again on
 * unbind.
 */
package com.alvorix.app.UserProfile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class UserReviewedBrandsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserReviewedBrandsFragment target;

  public UserReviewedBrandsFragment_ViewBinding(UserReviewedBrandsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserReviewedBrandsFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
