/*
 * Binds ReviewsFragment's searchBar and recyclerView fields to views in the inflated layout. It
 * also routes clicks on the sortBy, sortMode and postReview views to the fragment's handlers, and
 * keeps each clicked view so unbind can detach it.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class ReviewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReviewsFragment target;

  /**
   * These views hold click listeners and are kept only so unbind can clear them.
   */
  private View view7f0a065b;

  private View view7f0a065e;

  private View view7f0a054b;

  @UiThread
  public ReviewsFragment_ViewBinding(final ReviewsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or the view has a different
    // type, and the message names the field or method involved.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sortBy, "method 'onSortByPressed'");
    view7f0a065b = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has been
    // handled on the main thread, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortByPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortMode, "method 'onSortModePressed'");
    view7f0a065e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortModePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postReview, "method 'onPostReviewPressed'");
    view7f0a054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostReviewPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;

    // Listeners are removed so that after unbinding the views no longer reference the fragment.
    view7f0a065b.setOnClickListener(null);
    view7f0a065b = null;
    view7f0a065e.setOnClickListener(null);
    view7f0a065e = null;
    view7f0a054b.setOnClickListener(null);
    view7f0a054b = null;

    super.unbind();
  }
}
