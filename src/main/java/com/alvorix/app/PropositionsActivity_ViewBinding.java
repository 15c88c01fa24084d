/*
 * Finds the required recyclerView as a RecyclerView and stores it on PropositionsActivity. unbind
 * nulls that field and throws if it is called twice.
 */
package com.alvorix.app;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;

public class PropositionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PropositionsActivity target;

  @UiThread
  public PropositionsActivity_ViewBinding(PropositionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropositionsActivity_ViewBinding(PropositionsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PropositionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
