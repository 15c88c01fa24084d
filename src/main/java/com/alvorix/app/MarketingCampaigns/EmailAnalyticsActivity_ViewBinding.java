/*
 * Binds EmailAnalyticsActivity's search bar, recycler view and count label, and wires its refresh
 * button. The constructor finds each required view under the source view, which is the decor view
 * when the one-argument form is used, and throws if any is missing. unbind nulls the fields,
 * detaches the refresh listener and then clears the base binding; a second unbind throws.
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

public class EmailAnalyticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EmailAnalyticsActivity target;

  private View view7f0a05a6;

  public EmailAnalyticsActivity_ViewBinding(EmailAnalyticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailAnalyticsActivity_ViewBinding(final EmailAnalyticsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    // The refresh button is only a click target. It is stored so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onRefreshPressed'");
    view7f0a05a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmailAnalyticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind stops at the check above.
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;
    target.totalCount = null;

    view7f0a05a6.setOnClickListener(null);
    view7f0a05a6 = null;

    super.unbind();
  }
}
