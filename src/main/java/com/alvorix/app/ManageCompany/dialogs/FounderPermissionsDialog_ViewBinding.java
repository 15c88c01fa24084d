/*
 * Connects a FounderPermissionsDialog's recyclerView field and its close and save click handlers
 * to the dialog layout, and releases them in unbind. BaseDialogFragment_ViewBinding binds first in
 * the constructor and is unbound last.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class FounderPermissionsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    private FounderPermissionsDialog target;

    private View view7f0a019d;

    private View view7f0a05d5;

    public FounderPermissionsDialog_ViewBinding(final FounderPermissionsDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws, naming the field, if the layout has no recyclerView id or that view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
        view7f0a019d = view;
        // Debounced, so a quick double tap calls onClosePressed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClosePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
        view7f0a05d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSavePressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        FounderPermissionsDialog target = this.target;
        if (target == null) {
            // Unbinding twice throws because the first call sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        // Removing the listeners drops the handlers' references to the dialog.
        view7f0a019d.setOnClickListener(null);
        view7f0a019d = null;
        view7f0a05d5.setOnClickListener(null);
        view7f0a05d5 = null;

        super.unbind();
    }
}
