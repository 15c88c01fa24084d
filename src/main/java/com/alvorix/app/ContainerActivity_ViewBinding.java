/*
 * Connects ContainerActivity's edit and buyCredits views to its fields and click handlers, and
 * later undoes that. The constructor looks up each view in source and stores it both in the
 * activity field and in a private field here. It then attaches a debouncing listener that forwards
 * clicks to onEditPressed or onBuyCreditsPressed. unbind clears those references and listeners
 * before the base class unbinds.
 */
package com.alvorix.app;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;

public class ContainerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContainerActivity target;

  private View view7f0a0283;

  private View view7f0a0149;

  @UiThread
  public ContainerActivity_ViewBinding(ContainerActivity target) {
    // The one-argument form searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerActivity_ViewBinding(final ContainerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, with a message naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onEditPressed'");
    target.edit = view;
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyCredits, "field 'buyCredits' and method 'onBuyCreditsPressed'");
    target.buyCredits = view;
    view7f0a0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyCreditsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContainerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.buyCredits = null;

    // Removing the listeners drops their reference to the activity.
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;

    super.unbind();
  }
}
