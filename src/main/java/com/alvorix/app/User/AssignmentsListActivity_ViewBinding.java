/*
 * Assigns and clears AssignmentsListActivity's search bar and list fields for ButterKnife. The
 * constructor throws if either id is missing or has the wrong type, and unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.alvorix.app.User;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class AssignmentsListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AssignmentsListActivity target;

    /**
     * Binds against the window's decor view, so setContentView must already have run.
     */
    public AssignmentsListActivity_ViewBinding(AssignmentsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssignmentsListActivity_ViewBinding(AssignmentsListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        AssignmentsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.recyclerView = null;

        super.unbind();
    }
}
