/*
 * Binds CollectCustomerDataActivity's picture, name and viewPager fields to their views in the
 * layout, and clears them again on unbind. Construction looks the views up; unbind nulls them and
 * then lets the base binding release its own.
 */
package com.alvorix.app.CollectCustomerData;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.CustomViewPager;

public class CollectCustomerDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectCustomerDataActivity target;

  public CollectCustomerDataActivity_ViewBinding(CollectCustomerDataActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CollectCustomerDataActivity_ViewBinding(CollectCustomerDataActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string names
    // the field in that error.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    CollectCustomerDataActivity target = this.target;
    // A second unbind fails here, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.viewPager = null;

    // Clears this class's fields first, then the base class's.
    super.unbind();
  }
}
