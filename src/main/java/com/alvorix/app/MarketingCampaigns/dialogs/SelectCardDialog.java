/*
 * A pop-up that lists the user's saved payment cards as check-box rows, lets one be picked, and
 * passes it to a CardSelected callback when the select button is pressed. onCreateView binds the
 * views, starts loading through getSavedCards, and right away renders whatever savedCards holds.
 * When onSavedCardsRetrieved succeeds it replaces the list and renders again. selectedSavedCard is
 * shared by the row click listener, by loadInfo, which picks it again after a re-render, and by
 * the select button. The setup-payment button opens PaymentSettingsActivity and reloads the cards
 * when that activity returns RESULT_OK.
 */
package com.alvorix.app.MarketingCampaigns.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.BuyCredits.PaymentSettingsActivity;
import com.alvorix.app.R;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;

import java.util.ArrayList;

import networking.beans.SavedCard;
import networking.interfaces.SavedCardsRetrieved;
import networking.managers.PaymentManager;

public class SelectCardDialog  extends PopUpDialogFragment implements SavedCardsRetrieved {

    /**
     * Request code that onActivityResult checks so it reloads only for results from the payment
     * settings screen.
     */
    private static final int SETUP_PAYMENT_RQ = 300;
    /**
     * Optional callback set through setCardSelected. If it is null, pressing select only closes
     * the dialog.
     */
    SelectCardDialog.CardSelected cardSelected;

    @BindView(R.id.selectCard)              ShadowButton selectCard;
    @BindView(R.id.savedCreditCardsLayout)  LinearLayout savedCreditCardsLayout;

    /**
     * Null until a row is clicked, either by the user or by loadInfo's performClick.
     */
    SavedCard selectedSavedCard = null;
    ArrayList<SavedCard> savedCards = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dimBackground();

        final View view = inflater.inflate(R.layout.dialog_select_card, container, false);
        ButterKnife.bind(this, view);

        getSavedCards();
        // The first render runs while savedCards is still the empty list, so the no-data state
        // shows until cards arrive.
        loadInfo();

        return view;
    }

    private void getSavedCards() {
        // set loading actions and start it
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSavedCards();
            }
        });
        getLoadManager().startProgress();

        new PaymentManager(getContext());
    }

    @Override
    public void onSavedCardsRetrieved(ArrayList<SavedCard> paymentInfos, boolean success, String message) {

        // A successful call with a null list is handled as a failure, and the message goes to the
        // load manager's error state.
        if(success && paymentInfos != null) { // set loading finish
            getLoadManager().finishProgress(true);
            // The new list replaces the old one entirely; it is not merged.
            this.savedCards = paymentInfos;
            loadInfo();
        }else   // set loading error
            getLoadManager().finishProgress(false, message);
    }

    private void loadInfo() {

        // All rows are removed first, so each render rebuilds the list from savedCards without
        // duplicates.
        savedCreditCardsLayout.removeAllViews();
        if(!savedCards.isEmpty()) {
            for(SavedCard paymentInfo : savedCards) {
                View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);

                TextView name = view.findViewById(R.id.name);
                ImageView logo = view.findViewById(R.id.logo);

                // Clears any tint on the logo.
                logo.setColorFilter(null);
                name.setText(paymentInfo.getName());
                // The tag holds the card so the click listener and the reselect loop can map a row
                // back to its SavedCard.
                view.setTag(paymentInfo);
                view.setOnClickListener(onSavedCreditCardClick);

                savedCreditCardsLayout.addView(view);
            }

            // A card picked before a reload is found again with equals on the row tags. For
            // example, if card B was picked and the list reloads as A, B, then B's row is clicked
            // again. If no row matches, nothing is clicked and no check box is set.
            if(selectedSavedCard != null) {
                for (int i = 0; i < savedCreditCardsLayout.getChildCount(); i++)
                    if (savedCreditCardsLayout.getChildAt(i).getTag().equals(selectedSavedCard)) {
                        savedCreditCardsLayout.getChildAt(i).performClick();
                        break;
                    }

            } else
                savedCreditCardsLayout.getChildAt(0).performClick();

            savedCreditCardsLayout.setVisibility(View.VISIBLE);
        }

        // Runs on every render, including with an empty list, where it shows the no-data state.
        showNoData(savedCards.isEmpty());
    }

    /**
     * Works like a radio group. It checks the clicked row's DrawableCheckBox, unchecks the rest,
     * and stores that row's card. Every row layout must contain R.id.checkBox of that type.
     */
    View.OnClickListener onSavedCreditCardClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            for(int i=0; i<savedCreditCardsLayout.getChildCount(); i++)
                ((DrawableCheckBox) savedCreditCardsLayout.getChildAt(i).findViewById(R.id.checkBox)).setChecked(savedCreditCardsLayout.getChildAt(i) == v);

            selectedSavedCard = (SavedCard) v.getTag();
            // The select button is enabled only here, once some card is selected.
            selectCard.setEnabled(true);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled setup returns without a reload, so the current list stays as it is.
        if (requestCode == SETUP_PAYMENT_RQ && resultCode == Activity.RESULT_OK)
            getSavedCards();
    }

    @OnClick(R.id.setupPayment)
    public void onSetupPaymentPressed(View view) {
        startActivityForResult(new Intent(getContext(), PaymentSettingsActivity.class), SETUP_PAYMENT_RQ);
    }

    @OnClick(R.id.selectCard)
    public void onSelectCardPressed(View view) {
        // Passes selectedSavedCard as it is, which is null if no row was ever clicked. The dialog
        // closes either way.
        if(cardSelected != null)
            cardSelected.onCardSelected(selectedSavedCard);
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    /**
     * Returns this so the callback can be set in a chain while building the dialog.
     */
    public SelectCardDialog setCardSelected(SelectCardDialog.CardSelected cardSelected) {
        this.cardSelected = cardSelected;
        return this;
    }

    public interface CardSelected {
        void onCardSelected(SavedCard paymentInfo);
    }
}
