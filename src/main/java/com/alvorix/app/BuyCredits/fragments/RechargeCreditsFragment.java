/*
 * Lets the user pick an amount of a charge package on two circular seek bars, and starts payment
 * for the purchase bar's choice. Raw progress runs from 0 to the package maximum and is mapped
 * linearly onto minimum..maximum before pricing. loadInfo applies the reverse mapping to place the
 * bars at the start. setChargePackage must be called before the view is created, because every
 * method here reads the package without a null check.
 */
package com.alvorix.app.BuyCredits.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.BuyCredits.RechargePaymentActivity;
import com.alvorix.app.R;

import helpers.Util;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import networking.beans.ChargePackage;

public class RechargeCreditsFragment extends BaseFragment {
    @BindView(R.id.purchaseCreditsSeekBar)
    CircularSeekBar purchaseCreditsSeekBar;
    @BindView(R.id.purchaseCreditsTextLayout)
    LinearLayout purchaseCreditsTextLayout;
    @BindView(R.id.rechargeSeekBar)
    CircularSeekBar rechargeSeekBar;
    @BindView(R.id.rechargeTextLayout)
    LinearLayout rechargeTextLayout;

    ChargePackage chargePackage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recharge_credits, container, false);
        ButterKnife.bind(this, v);
        // Listeners and maxima are set before loadInfo sets progress, so the first positions are
        // applied to bars already scaled to the package maximum.
        initializeViews();
        // The recharge bar starts from a fixed balance of 1000, not a value taken from the
        // package.
        loadInfo(chargePackage.getRecommended(), 1000f);
        return v;
    }

    private void initializeViews() {
        purchaseCreditsSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // With minimum 10, maximum 100 and progress 50, the mapping gives 10 + 50 * 90 /
                // 100 = 55. Taking Util.round(price, 2) as 1.5, the payment 82.5 truncates to 82,
                // and the count 82 / 1.5 truncates to 54.
                int progressValue = (int) normalizeBetweenTwoRanges(Math.round(progress), 0, chargePackage.getMaximum(), chargePackage.getMinimum(), chargePackage.getMaximum());
                int paymentAmount = (int) (progressValue * Util.round(chargePackage.getPrice(), 2));
                int itemsCount = (int) (paymentAmount / Util.round(chargePackage.getPrice(), 2));
                ((TextView) purchaseCreditsTextLayout.getChildAt(0)).setText("$" + String.valueOf(paymentAmount));
                ((TextView) purchaseCreditsTextLayout.getChildAt(1)).setText(String.valueOf(itemsCount));
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        rechargeSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // Progress is truncated here, where the purchase bar rounds it, so a progress of
                // 49.6 maps from 49 rather than 50.
                int progressValue = (int) normalizeBetweenTwoRanges((int) progress, 0, chargePackage.getMaximum(), chargePackage.getMinimum(), chargePackage.getMaximum());
                int paymentAmount = (int) (progressValue * Util.round(chargePackage.getPrice(), 2));
                int itemsCount = (int) (paymentAmount / Util.round(chargePackage.getPrice(), 2));
                ((TextView) rechargeTextLayout.getChildAt(0)).setText("$" + Util.getNumber(Util.round(Util.round(chargePackage.getPrice(), 2) * itemsCount, 2)));
                ((TextView) rechargeTextLayout.getChildAt(1)).setText(String.valueOf(itemsCount));
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        ((TextView) purchaseCreditsTextLayout.getChildAt(2)).setText(chargePackage.getName());
        ((TextView) rechargeTextLayout.getChildAt(2)).setText(chargePackage.getName());

        purchaseCreditsSeekBar.setMax(chargePackage.getMaximum());
        rechargeSeekBar.setMax(chargePackage.getMaximum());
    }

    private void loadInfo(float recommended, float balance) {
        // This is the inverse of the listener mapping. With minimum 10, maximum 100 and a
        // recommended 55, the bar is set to (55 - 10) * 100 / 90 = 50; ceil rounds any fraction
        // up.
        float value = normalizeBetweenTwoRanges(recommended, chargePackage.getMinimum(), chargePackage.getMaximum(), 0f, chargePackage.getMaximum());
        purchaseCreditsSeekBar.setProgress((float) Math.ceil(value));
        float rechargeValue = normalizeBetweenTwoRanges(balance, chargePackage.getMinimum(), chargePackage.getMaximum(), 0f, chargePackage.getMaximum());
        rechargeSeekBar.setProgress((float) Math.ceil(rechargeValue));
    }

    @OnClick(R.id.purchaseCredits)
    public void onPurchaseCreditsPressed(View view) {
        // Uses the same formula as the purchase listener on the current progress, so the payment
        // sent equals the amount shown.
        int progressValue = (int) normalizeBetweenTwoRanges(Math.round(purchaseCreditsSeekBar.getProgress()), 0, chargePackage.getMaximum(), chargePackage.getMinimum(), chargePackage.getMaximum());
        int paymentAmount = (int) (progressValue * Util.round(chargePackage.getPrice(), 2));
        int itemsCount = (int) (paymentAmount / Util.round(chargePackage.getPrice(), 2));

        Intent i = new Intent(getContext(), RechargePaymentActivity.class);
        // This putExtra overload requires ChargePackage to be Serializable or Parcelable. The
        // payment is sent as a float, so the receiver must read it as one.
        i.putExtra("PACKAGE", chargePackage);
        i.putExtra("ITEMS_COUNT", itemsCount);
        i.putExtra("PAYMENT_AMOUNT", (float) paymentAmount);
        startActivity(i);
    }

    public RechargeCreditsFragment setChargePackage(ChargePackage chargePackage) {
        this.chargePackage = chargePackage;
        return this;
    }

    // Maps val from the range [a, b] linearly onto [x, y]
    private float normalizeBetweenTwoRanges(float val, float a, float b, float x, float y) {
        // For example, 5 on [0, 10] maps onto [100, 200] as 100 + 5 * 100 / 10 = 150.
        return (x + (val - a) * (y - x) / (b - a));
    }
}
