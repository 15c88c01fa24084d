/*
 * Connects a PropositionsFragment to its inflated layout: the constructor looks up the list view
 * and two clickable views in the source view and sends debounced clicks on both to the fragment's
 * addProposition, and unbind undoes that wiring. The base class handles its own members, so super
 * runs first when binding and last when unbinding.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class PropositionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PropositionsFragment target;

  /**
   * Kept so unbind can detach the listener from the addProposition view.
   */
  private View view7f0a0087;

  private View view7f0a0487;

  public PropositionsFragment_ViewBinding(final PropositionsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addProposition, "method 'addProposition'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProposition(p0);
      }
    });
    // The no-data retry view also calls addProposition rather than a reload, so pressing it from
    // the empty state starts adding a proposition.
    view = Utils.findRequiredView(source, R.id.noDataRetry, "method 'addProposition'");
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProposition(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropositionsFragment target = this.target;
    // unbind may run only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;

    super.unbind();
  }
}
