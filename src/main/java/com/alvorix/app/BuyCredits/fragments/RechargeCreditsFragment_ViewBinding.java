/*
 * Binds RechargeCreditsFragment's two seek bars and two text layouts, and routes purchaseCredits
 * clicks to onPurchaseCreditsPressed; the base binding handles inherited fields first. unbind
 * reverses all of this and may run only once per binding.
 */
package com.alvorix.app.BuyCredits.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class RechargeCreditsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RechargeCreditsFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View view2131363203;

    public RechargeCreditsFragment_ViewBinding(final RechargeCreditsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so layout
        // mismatches show up at bind time.
        target.purchaseCreditsSeekBar = Utils.findRequiredViewAsType(source, R.id.purchaseCreditsSeekBar, "field 'purchaseCreditsSeekBar'", CircularSeekBar.class);
        target.purchaseCreditsTextLayout = Utils.findRequiredViewAsType(source, R.id.purchaseCreditsTextLayout, "field 'purchaseCreditsTextLayout'", LinearLayout.class);
        target.rechargeSeekBar = Utils.findRequiredViewAsType(source, R.id.rechargeSeekBar, "field 'rechargeSeekBar'", CircularSeekBar.class);
        target.rechargeTextLayout = Utils.findRequiredViewAsType(source, R.id.rechargeTextLayout, "field 'rechargeTextLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.purchaseCredits, "method 'onPurchaseCreditsPressed'");
        view2131363203 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, which keeps
        // a fast double tap from starting payment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPurchaseCreditsPressed(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeCreditsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.purchaseCreditsSeekBar = null;
        target.purchaseCreditsTextLayout = null;
        target.rechargeSeekBar = null;
        target.rechargeTextLayout = null;

        // Clearing the listener drops the anonymous listener's reference to the fragment.
        view2131363203.setOnClickListener(null);
        view2131363203 = null;

        // This class clears its own references first, then lets the base class release its fields.
        super.unbind();
    }
}
