/*
 * Binds RatesFragment's picture, name, username, view pager and tab layout, and routes taps on the
 * picture to onPicturePressed through a debouncing listener. Unbind nulls those fields, detaches
 * the picture listener, then unbinds the base class; calling it twice throws.
 */
package com.alvorix.app.UserProfile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.tabs.TabLayout;

public class RatesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RatesFragment target;

  /**
   * Kept so unbind can detach the picture's click listener after target.picture has been set to
   * null.
   */
  private View pictureView;

  public RatesFragment_ViewBinding(RatesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The picture is looked up once and used both for the field and for the click handler, so one
    // missing id fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onPicturePressed'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicturePressed(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // findRequiredViewAsType throws if the layout lacks the id or the view is of another type, so
    // a broken layout fails during binding rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    RatesFragment target = this.target;
    // A second unbind throws here instead of failing on the already-null pictureView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.username = null;
    target.viewPager = null;
    target.tabLayout = null;

    pictureView.setOnClickListener(null);
    pictureView = null;

    super.unbind();
  }
}
