/*
 * Connects PropositionActionActivity's annotated fields to the views of its layout, sends clicks
 * on the save view to onSavePressed, and undoes both on unbind. The superclass binding handles
 * BaseActivity's own views.
 */
package com.alvorix.app.ManageCompany;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.CountTextView;

public class PropositionActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PropositionActionActivity target;

  /**
   * Save view kept so unbind can remove its click listener.
   */
  private View view2131363285;

  public PropositionActionActivity_ViewBinding(PropositionActionActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PropositionActionActivity_ViewBinding(final PropositionActionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.propositionInput = Utils.findRequiredViewAsType(source, R.id.proposition, "field 'propositionInput'", EditText.class);
    target.shortLinkInput = Utils.findRequiredViewAsType(source, R.id.shortLink, "field 'shortLinkInput'", EditText.class);
    target.propositionCount = Utils.findRequiredViewAsType(source, R.id.propositionCount, "field 'propositionCount'", CountTextView.class);
    target.colorsLayout = Utils.findRequiredViewAsType(source, R.id.colorsLayout, "field 'colorsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
    view2131363285 = view;
    // The debouncing listener filters rapid repeated clicks before onSavePressed runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropositionActionActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propositionInput = null;
    target.shortLinkInput = null;
    target.propositionCount = null;
    target.colorsLayout = null;

    // Removes the listener so the save view no longer holds a reference to the activity.
    view2131363285.setOnClickListener(null);
    view2131363285 = null;

    super.unbind();
  }
}
