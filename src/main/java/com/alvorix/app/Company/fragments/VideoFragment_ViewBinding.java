/*
 * Connects the play view in a VideoFragment's layout to its onPlayPressed method through a
 * debouncing click listener, and removes that connection on unbind.
 */
package com.alvorix.app.Company.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class VideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VideoFragment target;

  private View view2131363133;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming the method, if the layout has no play view.
    view = Utils.findRequiredView(source, R.id.play, "method 'onPlayPressed'");
    view2131363133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener holds the fragment, so it is removed to stop a late click from reaching a
    // detached fragment.
    view2131363133.setOnClickListener(null);
    view2131363133 = null;

    super.unbind();
  }
}
