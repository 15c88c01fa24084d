/*
 * Binds NewUpdateActivity to its layout. updateNow and later are stored in the activity's fields
 * and given debounced click listeners that call its two handlers, while info is only looked up as
 * a TextView. Lookups throw when an id is missing. unbind clears the fields, removes both
 * listeners, and throws if it is called a second time.
 */
package com.alvorix.app.Startup;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

public class NewUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewUpdateActivity target;

  private View updateNowView;

  private View laterView;

  public NewUpdateActivity_ViewBinding(NewUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewUpdateActivity_ViewBinding(final NewUpdateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view serves as both a field and a click target, so it is assigned to the activity
    // and also kept in updateNowView for unbind.
    view = Utils.findRequiredView(source, R.id.updateNow, "field 'updateNow' and method 'onUpdateNowPressed'");
    target.updateNow = view;
    updateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateNowPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.later, "field 'later' and method 'onLaterPressed'");
    target.later = view;
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterPressed(p0);
      }
    });
    // The typed lookup returns a TextView, which loadInfo needs in order to call setText.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    NewUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateNow = null;
    target.later = null;
    target.info = null;

    updateNowView.setOnClickListener(null);
    updateNowView = null;
    laterView.setOnClickListener(null);
    laterView = null;

    super.unbind();
  }
}
