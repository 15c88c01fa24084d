/*
 * Binds a SearchCompaniesFragment's search bar and XRecyclerView to required views in its inflated
 * layout, and clears both fields on unbind. The constructor lets the base binding run first, then
 * looks up each view by id, throwing if one is missing or has the wrong type; unbind clears this
 * class's fields before the base class releases its own.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class SearchCompaniesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SearchCompaniesFragment target;

    @UiThread
    public SearchCompaniesFragment_ViewBinding(SearchCompaniesFragment target, View source) {
        super(target, source);

        this.target = target;

        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchCompaniesFragment target = this.target;
        // The first unbind nulls target, so a second call fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.recyclerView = null;

        super.unbind();
    }
}
