/*
 * Binds the rate dialog's star bar, review field and rating label into the dialog and wires submit
 * and close to their handlers. unbind clears them and may be called only once.
 */
package com.alvorix.app.UserProfile.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateInfluencerDialog_ViewBinding extends BaseDialogFragment_ViewBinding
{
    private RateInfluencerDialog target;

    private View submitView;
    private View closeView;

    public RateInfluencerDialog_ViewBinding(final RateInfluencerDialog target, View source)
    {
        super(target, source);

        this.target = target;

        // These are required lookups: a missing or mistyped view throws at bind time, naming the
        // field.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'",MaterialRatingBar.class);
        target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", EditText.class);
        target.rateText = Utils.findRequiredViewAsType(source, R.id.rateText, "field 'rateText'", TextView.class);

        submitView = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitPressed'");
        // Submit taps are debounced before they reach onSubmitPressed.
        submitView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onSubmitPressed(clickedView);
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
        RateInfluencerDialog target = this.target;

        // Throws on a second unbind, because target is cleared just after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ratingBar = null;
        target.review = null;
        target.rateText = null;

        // Removing the listeners frees the dialog reference they hold from the views.
        submitView.setOnClickListener(null);
        submitView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        // The superclass cleanup runs after this class's own.
        super.unbind();
    }
}
