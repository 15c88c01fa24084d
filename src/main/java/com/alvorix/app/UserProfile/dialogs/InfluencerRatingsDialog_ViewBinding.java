/*
 * Binds the ratings dialog's star bar, statistics container and two text fields by id, and routes
 * cancel and close taps to their dialog handlers. unbind undoes this: it clears the dialog's view
 * fields and the listeners, and may be called only once.
 */
package com.alvorix.app.UserProfile.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class InfluencerRatingsDialog_ViewBinding extends BaseDialogFragment_ViewBinding
{
    private InfluencerRatingsDialog target;

    private View cancelView;
    private View closeView;

    public InfluencerRatingsDialog_ViewBinding(final InfluencerRatingsDialog target, View source)
    {
        super(target, source);

        this.target = target;

        // Each lookup checks that the view exists and has the right type. A missing view, or one
        // of another class, throws at once with a message naming the field, so loadInfo never sees
        // null here.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'",MaterialRatingBar.class);
        target.statisticsLayout = Utils.findRequiredViewAsType(source, R.id.statisticsLayout, "field 'statisticsLayout'",LinearLayout.class);
        target.ratesCount = Utils.findRequiredViewAsType(source, R.id.ratesCount, "field 'ratesCount'", TextView.class);
        target.totalRate = Utils.findRequiredViewAsType(source, R.id.totalRate, "field 'totalRate'", TextView.class);

        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
        // Taps reach the dialog through a debouncing listener, which ignores rapid repeats.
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
    }

    @Override
    public void unbind()
    {
        InfluencerRatingsDialog target = this.target;

        // Guards against a double unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Drops the dialog's references to its views so they are not held after the binding is
        // cleared.
        target.ratingBar = null;
        target.statisticsLayout = null;
        target.ratesCount = null;
        target.totalRate = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        // The superclass clears its own bindings last.
        super.unbind();
    }
}
