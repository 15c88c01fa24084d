/*
 * Connects InfoFragment's annotated fields and its two click handlers to the fragment's view tree,
 * and later releases them. The constructor looks up each view by id and stores it on the fragment.
 * websiteLayout and followersLayout are bound only as click targets, each forwarding through a
 * debouncing listener to onWebsitePressed or onFollowersPressed.
 */
package com.alvorix.app.Company.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import me.gujun.android.taggroup.TagGroup;

public class InfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InfoFragment target;

  private View view7f0a0780;

  private View view7f0a030e;

  /**
   * A missing id or a view of the wrong class makes the lookup throw, so source must contain every
   * id used here.
   */
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
    target.influencers = Utils.findRequiredViewAsType(source, R.id.influencers, "field 'influencers'", TextView.class);
    target.subscribers = Utils.findRequiredViewAsType(source, R.id.subscribers, "field 'subscribers'", TextView.class);
    target.establishedDate = Utils.findRequiredViewAsType(source, R.id.establishedDate, "field 'establishedDate'", TextView.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    // No fragment field receives this view; the reference is kept only so unbind can remove the
    // listener, which captures target.
    view = Utils.findRequiredView(source, R.id.websiteLayout, "method 'onWebsitePressed'");
    view7f0a0780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsitePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.followersLayout, "method 'onFollowersPressed'");
    view7f0a030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // Throws on a second call, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followers = null;
    target.influencers = null;
    target.subscribers = null;
    target.establishedDate = null;
    target.website = null;
    target.address = null;
    target.description = null;
    target.tagGroup = null;

    // Detaching the listeners drops the views' hold on the fragment through the captured target.
    view7f0a0780.setOnClickListener(null);
    view7f0a0780 = null;
    view7f0a030e.setOnClickListener(null);
    view7f0a030e = null;

    // The base binding is released after this class has cleared its own references.
    super.unbind();
  }
}
