/*
 * Connects a NormalViewHolder's name and radioButton fields to the views in its row, and clears
 * them again when unbind is called.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class SingleSelectionAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private SingleSelectionAdapter.NormalViewHolder target;

    public SingleSelectionAdapter$NormalViewHolder_ViewBinding(SingleSelectionAdapter.NormalViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another class,
        // so the row layout must hold both ids.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        SingleSelectionAdapter.NormalViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.name = null;
        target.radioButton = null;
    }
}
