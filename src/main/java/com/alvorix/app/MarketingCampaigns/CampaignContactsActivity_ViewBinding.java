/*
 * Binds the four views that CampaignContactsActivity uses and clears them on unbind. The
 * one-argument constructor searches the activity's decor view. Each lookup throws if its ID is
 * missing or the view has the wrong type. There are no click handlers here, so unbind only nulls
 * the fields before handing off to the base binding, and a second unbind throws.
 */
package com.alvorix.app.MarketingCampaigns;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class CampaignContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CampaignContactsActivity target;

  public CampaignContactsActivity_ViewBinding(CampaignContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CampaignContactsActivity_ViewBinding(CampaignContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
    // add is kept as a plain View because only its visibility is changed.
    target.add = Utils.findRequiredView(source, R.id.add, "field 'add'");
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;
    target.add = null;
    target.totalCount = null;

    super.unbind();
  }
}
