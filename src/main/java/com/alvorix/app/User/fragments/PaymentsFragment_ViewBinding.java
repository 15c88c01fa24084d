/*
 * Attaches PaymentsFragment's search bar and list from the inflated layout. It also sends taps on
 * the date filter view to onDateFilterPressed through a debouncing listener. unbind drops the
 * fields, detaches that listener and then lets the base class clear its own bindings; calling it
 * twice throws IllegalStateException.
 */
package com.alvorix.app.User.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

public class PaymentsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PaymentsFragment target;

    private View view7f0a022e;

    public PaymentsFragment_ViewBinding(final PaymentsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dateFilter, "method 'onDateFilterPressed'");
        // The tapped view is kept so unbind can remove its listener.
        view7f0a022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFilterPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target before clearing the fields is what makes a repeat unbind fail at the
        // check above.
        this.target = null;

        target.searchBar = null;
        target.recyclerView = null;

        view7f0a022e.setOnClickListener(null);
        view7f0a022e = null;

        super.unbind();
    }
}
