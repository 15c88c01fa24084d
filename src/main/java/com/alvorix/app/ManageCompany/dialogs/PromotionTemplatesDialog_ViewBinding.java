/*
 * Connects PromotionTemplatesDialog to its inflated layout. The constructor looks up the recycler
 * view and the add button by id, assigns the first to the target and wires the second, and unbind
 * reverses both steps. Add clicks go through a debouncing listener that forwards them to
 * onAddPressed. unbind may run only once; a second call throws because target has already been
 * cleared.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class PromotionTemplatesDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private PromotionTemplatesDialog target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View addView;

  public PromotionTemplatesDialog_ViewBinding(PromotionTemplatesDialog target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddPressed'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionTemplatesDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    addView.setOnClickListener(null);
    addView = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
