/*
 * Connects SearchFragment's five bound fields to required views in the inflated layout and
 * releases them on unbind. The base binding runs first on construction and last on unbind, so this
 * class's fields are cleared before the base class clears its own; a missing id or wrong view type
 * makes construction throw.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

public class SearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        super(target, source);

        this.target = target;

        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Bound as a plain View with no type check, since the fragment only changes its
        // visibility.
        target.startSearching = Utils.findRequiredView(source, R.id.startSearching, "field 'startSearching'");
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
        target.recommendedBrands = Utils.findRequiredViewAsType(source, R.id.recommendedBrands, "field 'recommendedBrands'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // The first unbind nulls target, so a repeated call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.recyclerView = null;
        target.startSearching = null;
        target.result = null;
        target.recommendedBrands = null;

        super.unbind();
    }
}
