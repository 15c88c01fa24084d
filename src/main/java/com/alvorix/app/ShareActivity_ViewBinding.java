/*
 * Binds ShareActivity's recycler view and search bar after the base bindings are set up, and
 * clears both again in unbind. The constructor must run before the activity touches either field,
 * and unbind may run only once.
 */
package com.alvorix.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;

import global.CustomViews.SearchBar;

public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShareActivity target;

    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding instance can be
        // cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchBar = null;

        super.unbind();
    }
}
