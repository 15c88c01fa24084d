/*
 * Binds the header views, pager and tab layout of FounderDetailsActivity by id, and wires the four
 * social rows to its click handlers. Each row view is kept in a field so that unbind can detach
 * its listener later. The listeners reference the target activity, so leaving them attached would
 * keep the activity reachable after unbinding. unbind clears the activity's fields, removes the
 * listeners and then lets the base class release its own bindings.
 */
package com.alvorix.app.Company;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.CustomViewPager;

public class FounderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FounderDetailsActivity target;

  private View facebookLayoutView;
  private View twitterLayoutView;
  private View instagramLayoutView;
  private View linkedinLayoutView;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole activity
   * layout.
   */
  public FounderDetailsActivity_ViewBinding(FounderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required: a missing id fails here at bind time rather than later, when the field
   * is first used.
   */
  public FounderDetailsActivity_ViewBinding(final FounderDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable row; each row is also stored in its own field for unbind.
    View view;
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", TextView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", TextView.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", TextView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.facebookLayout, "method 'onFacebookPressed'");
    facebookLayoutView = view;
    // The debouncing listener guards against rapid repeated taps, so a quick double tap opens the
    // link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterLayout, "method 'onTwitterPressed'");
    twitterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramLayout, "method 'onInstagramPressed'");
    instagramLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedinLayout, "method 'onLinkedinPressed'");
    linkedinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FounderDetailsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.role = null;
    target.facebook = null;
    target.instagram = null;
    target.linkedin = null;
    target.twitter = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Removing the listener breaks the reference from the row view back to the activity.
    facebookLayoutView.setOnClickListener(null);
    facebookLayoutView = null;
    twitterLayoutView.setOnClickListener(null);
    twitterLayoutView = null;
    instagramLayoutView.setOnClickListener(null);
    instagramLayoutView = null;
    linkedinLayoutView.setOnClickListener(null);
    linkedinLayoutView = null;

    // Runs last, after this class has released its own fields.
    super.unbind();
  }
}
