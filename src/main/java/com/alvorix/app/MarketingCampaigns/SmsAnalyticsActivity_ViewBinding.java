/*
 * Binds SmsAnalyticsActivity's search bar, list, total counter and refresh button to views in the
 * layout, and clears them again in unbind. Each lookup throws if its id is absent or has the wrong
 * view type. The refresh button's click is routed to onRefreshPressed through a debouncing
 * listener.
 */
package com.alvorix.app.MarketingCampaigns;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class SmsAnalyticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmsAnalyticsActivity target;

  private View view2131363238;

  public SmsAnalyticsActivity_ViewBinding(SmsAnalyticsActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public SmsAnalyticsActivity_ViewBinding(SmsAnalyticsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onRefreshPressed'");
    // Kept so unbind can remove the click listener and drop the reference.
    view2131363238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsAnalyticsActivity target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;
    target.totalCount = null;

    view2131363238.setOnClickListener(null);
    view2131363238 = null;

    super.unbind();
  }
}
