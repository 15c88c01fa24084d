/*
 * Connects ReviewDetailsActivity's pager, tab layout, title and description fields to the views of
 * its layout, and clears them again on unbind. The superclass binding covers BaseActivity's own
 * views. No click handlers are attached.
 */
package com.alvorix.app.ManageCompany;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.tabs.TabLayout;

import global.CustomViews.CustomViewPager;

public class ReviewDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewDetailsActivity target;

  public ReviewDetailsActivity_ViewBinding(ReviewDetailsActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewDetailsActivity_ViewBinding(ReviewDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or the wrong view type throws, and the message names
    // the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewDetailsActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.title = null;
    target.description = null;

    // The superclass unbinds after this class's own fields are cleared.
    super.unbind();
  }
}
