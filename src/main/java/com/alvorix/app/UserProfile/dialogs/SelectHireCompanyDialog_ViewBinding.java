/*
 * Binds the company-selection dialog's heading and list views and wires cancel, close and select
 * to its handlers. unbind clears the fields and listeners and may be called only once. Cancel and
 * close each have their own handler, though both only dismiss.
 */
package com.alvorix.app.UserProfile.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class SelectHireCompanyDialog_ViewBinding extends BaseDialogFragment_ViewBinding
{
    private SelectHireCompanyDialog target;

    private View cancelView;
    private View closeView;
    private View selectView;

    public SelectHireCompanyDialog_ViewBinding(final SelectHireCompanyDialog target, View source)
    {
        super(target, source);

        this.target = target;

        // Both lookups are required: a missing or mistyped view throws at bind time, naming the
        // field.
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
        cancelView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onCancelPressed(clickedView);
            }
        });

        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
        closeView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClosePressed(clickedView);
            }
        });

        // Select taps reach onSelectPressed through a debouncing listener, which ignores rapid
        // repeats.
        selectView = Utils.findRequiredView(source, R.id.select, "method 'onSelectPressed'");
        selectView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onSelectPressed(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        SelectHireCompanyDialog target = this.target;

        // Throws on a second call, because target is nulled just after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.username = null;
        target.recyclerView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        // Each listener is cleared before its reference, so no view keeps a path back to the
        // dialog.
        selectView.setOnClickListener(null);
        selectView = null;

        // The superclass unbind runs after this class's own cleanup.
        super.unbind();
    }
}
