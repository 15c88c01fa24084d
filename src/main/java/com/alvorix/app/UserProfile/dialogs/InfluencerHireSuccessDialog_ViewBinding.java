/*
 * Connects the hire-success dialog to its inflated layout. The constructor finds views by id,
 * stores the info text field on the dialog, and forwards taps on close, ok and the influencer-list
 * link to the dialog's handlers; unbind reverses all of it. Close and ok share one handler, so
 * either one dismisses.
 */
package com.alvorix.app.UserProfile.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class InfluencerHireSuccessDialog_ViewBinding extends BaseDialogFragment_ViewBinding
{
    private InfluencerHireSuccessDialog target;

    private View closeView;
    private View okView;
    private View inflouncerListView;

    public InfluencerHireSuccessDialog_ViewBinding(final InfluencerHireSuccessDialog target, View source)
    {
        super(target, source);

        this.target = target;

        // This is a required lookup. A missing id or a view of the wrong type throws here with a
        // message naming "field 'info'", instead of failing later at setText.
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);

        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
        // The debouncing listener ignores rapid repeat taps before forwarding to the dialog.
        closeView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClosePressed(clickedView);
            }
        });

        okView = Utils.findRequiredView(source, R.id.ok, "method 'onClosePressed'");
        okView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClosePressed(clickedView);
            }
        });

        inflouncerListView = Utils.findRequiredView(source, R.id.inflouncerList, "method 'onOpenListPressed'");
        inflouncerListView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onOpenListPressed(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        InfluencerHireSuccessDialog target = this.target;

        // A second unbind call finds target already null and throws, because the first call clears
        // it just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.info = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds a listener that points back at the dialog.
        closeView.setOnClickListener(null);
        closeView = null;

        okView.setOnClickListener(null);
        okView = null;

        inflouncerListView.setOnClickListener(null);
        inflouncerListView = null;

        // The superclass unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
