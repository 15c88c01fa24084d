/*
 * Collects a payment amount and type for a named user and passes them on to
 * CompletePaymentToInfluencerDialog. The caller supplies the username, ids, campaign offer and
 * optional listener through chained setters before showing it. loadInfo then fills in the prompt
 * and records the segment choice in paymentType. onCompletePayment validates the amount, requires
 * a campaign offer, opens the completion dialog with all the values, relays its result to
 * paymentSent, and then dismisses itself.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

import io.github.mthli.knife.KnifeText;

import networking.beans.CampaignOffer;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

public class SendPaymentToInfluencerDialog extends PopUpDialogFragment {
    private static final int SCAN_CARD_REQUEST_CODE = 300;
    @BindView(R.id.sendPaymentUser)
    TextView sendPaymentUser;
    @BindView(R.id.paymentTypeSegment)
    SegmentedControl paymentTypeSegment;
    @BindView(R.id.paymentAmount)
    KnifeText paymentAmountEditText;
    String username;
    int userId;
    int companyId;
    CampaignOffer campaignOffer;
    /**
     * This default matches segment 1, which loadInfo selects, so a user who never touches the
     * control sends a full payment.
     */
    String paymentType = PaymentType.FULL_PAYMENT;
    CompletePaymentToInfluencerDialog.PaymentSent paymentSent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_send_payment_to_influencer, container, false);
        ButterKnife.bind(this, view);
        loadInfo();
        return view;
    }

    private void loadInfo() {
        // setUsername must be called first, because String.replace throws on a null replacement.
        sendPaymentUser.setText("Enter payment amount that\nyou would like to send to '{user}'".replace("{user}", username));


        // Segment index 0 is deposit and index 1 is full payment, matching the switch below.
        paymentTypeSegment.setSelectedSegment(1);
        paymentTypeSegment.addOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(@NonNull SegmentViewHolder segmentViewHolder) {
                int pageIndex = segmentViewHolder.getAbsolutePosition();
                // Any position other than 0 or 1 leaves paymentType unchanged.
                switch (pageIndex) {
                    case 0:
                        paymentType = PaymentType.DEPOSIT;
                        break;
                    case 1:
                        paymentType = PaymentType.FULL_PAYMENT;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    //Complete Payment Started
    @OnClick(R.id.completePayment)
    public void onCompletePayment(View view) {
        int payment;
        try {
            // For example, " 250 " trims to 250 and passes. "0" or "-5" fail the check below.
            // "abc", an empty field, "12.5" or a value above Integer.MAX_VALUE throw and reach the
            // catch.
            payment = Integer.parseInt(paymentAmountEditText.getText().toString().trim());
            if (payment < 1) {
                paymentAmountEditText.setError("Required");
                paymentAmountEditText.requestFocus();
                return;
            }

        } catch (Exception ex) {
            paymentAmountEditText.setError("Required");
            paymentAmountEditText.requestFocus();
            return;
        }

        // This check runs after the amount check, so a bad amount is reported first.
        if (campaignOffer == null) {
            getDialogHelper().showWarningDialog(getContext(), "Sent Task First", "Assign task for " + username + " then send payment.");
            return;
        }

        new CompletePaymentToInfluencerDialog().setPayment(payment)
                .setPaymentType(paymentType)
                .setUserId(userId)
                .setCompanyId(companyId)
                .setCampaignOfferId(campaignOffer.getId())
                .setUsername(username)
                .setPaymentSent(new CompletePaymentToInfluencerDialog.PaymentSent() {
                    @Override
                    public void onPaymentSent(String message) {
                        // Forwards only when a listener was set, so a null paymentSent is allowed.
                        if (paymentSent != null) paymentSent.onPaymentSent(message);
                    }
                }).show(getContext());

        // Dismisses right after showing the next dialog; the callback still reaches this dialog's
        // paymentSent field.
        dismiss();
    }
    //Complete Payment Ended

    public SendPaymentToInfluencerDialog setUsername(String username) {
        this.username = username;
        return this;
    }

    public SendPaymentToInfluencerDialog setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public SendPaymentToInfluencerDialog setCompanyId(int companyId) {
        this.companyId = companyId;
        return this;
    }

    public SendPaymentToInfluencerDialog setCampaignOffer(CampaignOffer campaignOffer) {
        this.campaignOffer = campaignOffer;
        return this;
    }

    public SendPaymentToInfluencerDialog setPaymentSent(CompletePaymentToInfluencerDialog.PaymentSent paymentSent) {
        this.paymentSent = paymentSent;
        return this;
    }

    /**
     * These strings are the values handed to setPaymentType.
     */
    private interface PaymentType {
        String DEPOSIT = "deposit";
        String FULL_PAYMENT = "full-payment";
    }
}
