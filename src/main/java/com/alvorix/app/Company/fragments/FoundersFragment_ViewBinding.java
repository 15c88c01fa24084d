/*
 * Finds the founders fragment's grid and caption views by id and assigns them to its fields;
 * unbind clears them. The required lookups throw if a view is missing or of the wrong type, so the
 * layout must contain both ids.
 */
package com.alvorix.app.Company.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class FoundersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FoundersFragment target;

  public FoundersFragment_ViewBinding(FoundersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.founderTextView = Utils.findRequiredViewAsType(source, R.id.founder, "field 'founderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FoundersFragment target = this.target;
    // A second unbind throws, because the null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.founderTextView = null;

    super.unbind();
  }
}
