/*
 * Connects MyStatusFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's fields and routes taps on the save view to onSavePressed, and
 * unbind reverses all of this. unbind may run once per instance; a second call throws.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.CountTextView;

public class MyStatusFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyStatusFragment target;

    private View view7f0a05d5;

    public MyStatusFragment_ViewBinding(final MyStatusFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails during construction if the id is absent or the view has another type,
        // and the message names the field.
        target.statusInput = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusInput'", EditText.class);
        target.statusCount = Utils.findRequiredViewAsType(source, R.id.statusCount, "field 'statusCount'", CountTextView.class);
        target.colorsLayout = Utils.findRequiredViewAsType(source, R.id.colorsLayout, "field 'colorsLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
        // Kept so unbind can detach the listener from this view.
        view7f0a05d5 = view;
        // The debouncing listener drops rapid repeated taps before forwarding to onSavePressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSavePressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.statusInput = null;
        target.statusCount = null;
        target.colorsLayout = null;

        view7f0a05d5.setOnClickListener(null);
        view7f0a05d5 = null;

        super.unbind();
    }
}
