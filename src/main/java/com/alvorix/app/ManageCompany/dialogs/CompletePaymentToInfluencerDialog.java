/*
 * Takes a company's payment to an influencer for a campaign: the amount and payment type come from
 * the caller, the payer picks a saved card, a new card (typed or scanned with card.io), Google Pay
 * or PayPal. Card and Google Pay payments ask the server for a Stripe client secret of the money
 * transfer first, then confirm it with Stripe; PayPal asks the server for a checkout link, opens it
 * in PayPalCheckoutActivity and has the server confirm the result. Only a confirmed payment calls
 * PaymentSent with the amount and closes the dialog.
 *
 * Every screen started from here is started from the host activity, whose onActivityResult hands
 * the result to the dialog showing at that moment (getInstance), so each result arrives once.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.BuyCredits.PayPalCheckoutActivity;
import com.alvorix.app.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.hadisatrio.optional.Optional;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;

import helpers.CLog;
import helpers.GooglePay.PaymentsUtil;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import networking.beans.PaymentInfo;
import networking.beans.SavedCard;
import networking.interfaces.PayPalPaymentLinkRetrieved;
import networking.interfaces.PaymentInfoRetrieved;
import networking.interfaces.StripePaymentClientSecretRetrieved;
import networking.managers.PaymentManager;

import org.json.JSONObject;

/**
 * Implements the three networking callbacks plus networking.interfaces.PaymentSent so
 * PaymentManager can report back here; that name is written out in full because the inner
 * PaymentSent interface below, meant for the caller, shares its simple name.
 */
public class CompletePaymentToInfluencerDialog extends PopUpDialogFragment implements
        PaymentInfoRetrieved,
        StripePaymentClientSecretRetrieved,
        PayPalPaymentLinkRetrieved,
        networking.interfaces.PaymentSent {

    /**
     * Request codes for screens started from the host activity; onActivityResult below branches on
     * them, so they must differ from each other and from any other request codes the host uses.
     */
    private static final int SCAN_CARD_REQUEST_CODE = 300;
    private static final int GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE = 301;
    private static final int PAYPAL_CHECKOUT_REQUEST_CODE = 302;

    /**
     * The dialog currently showing, so the host activity can hand it activity results.
     */
    private static CompletePaymentToInfluencerDialog instance;

    TextView paymentAmount;
    EditText cardNumber;
    EditText cardHolder;
    EditText expiryMonth;
    EditText expiryYear;
    EditText cvv;
    LinearLayout creditCardLayout;
    DrawableCheckBox creditCardCheckBox;
    ExpandableLayout creditCardDetailsLayout;
    LinearLayout savedCreditCardsLayout;
    TextView addNewCreditCard;
    LinearLayout newCreditCardLayout;
    DrawableCheckBox saveCreditCard;
    TextView creditCardError;
    LinearLayout googlePayLayout;
    DrawableCheckBox googlePayCheckBox;
    LinearLayout paypalLayout;
    DrawableCheckBox paypalCheckBox;
    ShadowButton completePayment;

    /**
     * Whole amount, shown as "$" plus the number, so 25 shows "$25"; it is multiplied by 100 for
     * Google Pay.
     */
    int payment;
    String paymentType;
    int userId;
    int companyId;
    int campaignOfferId;
    String username;
    /**
     * The caller's optional callback; when it is null, a completed payment still shows the success
     * message and closes.
     */
    PaymentSent paymentSent;

    Stripe stripe;
    PaymentsClient paymentsClient;
    /**
     * Client secret of the money transfer being paid; null means the next press must ask for one.
     * Changing the card or the payment method drops it.
     */
    String stripeClientSecret;
    /**
     * Starts on card payment; onCreateView also selects it through onCreditCardPressed so the card
     * row is highlighted.
     */
    PaymentMethod paymentMethod = PaymentMethod.CREDIT_CARD;
    /**
     * Null means the new-card form is used: there are no saved cards, nothing has been picked yet,
     * or the Add New Card row is picked, since that row's tag is null.
     */
    SavedCard selectedSavedCard = null;

    /**
     * Shared by every card row: it checks only the tapped row, takes that row's tag as the
     * selection, shows the new-card form only for a null tag, and drops the secret because the
     * saved card's id went into the request that produced it.
     */
    View.OnClickListener onSavedCreditCardClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < savedCreditCardsLayout.getChildCount(); i++) {
                View view = savedCreditCardsLayout.getChildAt(i);
                DrawableCheckBox checkBox = view.findViewById(R.id.checkBox);
                checkBox.setChecked(view == v);
            }
            selectedSavedCard = (SavedCard) v.getTag();
            newCreditCardLayout.setVisibility(selectedSavedCard == null ? View.VISIBLE : View.GONE);
            stripeClientSecret = null;
        }
    };

    /**
     * Null when no dialog view exists, so callers must check before forwarding a result.
     */
    public static CompletePaymentToInfluencerDialog getInstance() {
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_complete_payment_to_influencer, container, false);
        ButterKnife.bind(this, view);
        // Set with the view and cleared in onDestroyView only while it still points here, so an
        // older dialog's teardown cannot clear a newer one.
        instance = this;

        paymentAmount.setText("$" + payment);
        stripe = new Stripe(getContext(), "YOUR_STRIPE_PUBLISHABLE_KEY");
        paymentsClient = PaymentsUtil.createPaymentsClient(getActivity());

        // Stays hidden unless isReadyToPay answers true.
        googlePayLayout.setVisibility(View.GONE);
        possiblyShowGooglePayButton();
        // The handler does not use its view argument, so null is passed; this also gives the card
        // row its selected look.
        onCreditCardPressed(null);
        getPaymentInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) instance = null;
    }

    private void getPaymentInfo() {
        // Retry runs the same request again.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPaymentInfo();
            }
        });
        getLoadManager().startProgress();
        // The answer arrives in onPaymentInfoRetrieved.
        new PaymentManager(getContext()).getPaymentInfo(this);
    }

    @Override
    public void onPaymentInfoRetrieved(PaymentInfo paymentInfo, boolean success, String message) {
        // A null context means the dialog closed before the server answered, so the answer is
        // dropped; every callback here starts with the same guard.
        if (getContext() == null) return;
        if (!success || paymentInfo == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }
        getLoadManager().finishProgress(true);
        loadSavedCards(paymentInfo.getSavedCards());
    }

    /**
     * One row per saved card, the default one selected; with no saved card the new-card form is
     * shown directly.
     */
    private void loadSavedCards(ArrayList<SavedCard> savedCards) {
        // Cleared first so that a retry which succeeds does not add the rows twice.
        savedCreditCardsLayout.removeAllViews();
        if (savedCards == null || savedCards.isEmpty()) {
            savedCreditCardsLayout.setVisibility(View.GONE);
            addNewCreditCard.setVisibility(View.GONE);
            newCreditCardLayout.setVisibility(View.VISIBLE);
            selectedSavedCard = null;
            return;
        }
        // getChildCount before addView is the index the row is about to take, so a default third
        // card gives 2; with several defaults the last one wins, and with none the first row is
        // picked.
        int checkedItemIndex = 0;
        for (SavedCard savedCard : savedCards) {
            View row = getLayoutInflater().inflate(R.layout.item_saved_payment_info, savedCreditCardsLayout, false);
            TextView name = row.findViewById(R.id.name);
            ImageView logo = row.findViewById(R.id.logo);
            logo.setColorFilter(null);
            name.setText(savedCard.getName());
            row.setTag(savedCard);
            row.setOnClickListener(onSavedCreditCardClick);
            if (savedCard.isDefault())
                checkedItemIndex = savedCreditCardsLayout.getChildCount();
            savedCreditCardsLayout.addView(row);
        }
        savedCreditCardsLayout.setVisibility(View.VISIBLE);
        addNewCreditCard.setVisibility(View.VISIBLE);
        // performClick runs onSavedCreditCardClick, so the starting selection sets the check
        // marks, the form and the secret exactly as a tap would.
        savedCreditCardsLayout.getChildAt(checkedItemIndex).performClick();
    }

    public void onAddNewCreditCardPressed(View view) {
        // Hidden after one use so only a single Add New Card row can be added.
        addNewCreditCard.setVisibility(View.GONE);

        View row = getLayoutInflater().inflate(R.layout.item_saved_payment_info, savedCreditCardsLayout, false);
        TextView name = row.findViewById(R.id.name);
        ImageView logo = row.findViewById(R.id.logo);
        logo.setVisibility(View.GONE);
        name.setText("Add New Card");
        // A null tag is what makes onSavedCreditCardClick open the new-card form.
        row.setTag(null);
        row.setOnClickListener(onSavedCreditCardClick);
        savedCreditCardsLayout.addView(row);

        row.performClick();
    }

    public void onCreditCardPressed(View view) {
        paymentMethod = PaymentMethod.CREDIT_CARD;
        creditCardCheckBox.setChecked(true);
        creditCardLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema8));
        creditCardDetailsLayout.expand(true);

        googlePayLayout.setBackgroundColor(Color.TRANSPARENT);
        paypalLayout.setBackgroundColor(Color.TRANSPARENT);
        googlePayCheckBox.setChecked(false);
        paypalCheckBox.setChecked(false);
        // A secret fetched for another method or card is never reused, so the next press fetches a
        // fresh one; the Google Pay and PayPal handlers do the same.
        stripeClientSecret = null;
    }

    public void onGooglePayPressed(View view) {
        paymentMethod = PaymentMethod.GOOGLE_PAY;
        googlePayCheckBox.setChecked(true);
        googlePayLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema8));

        creditCardLayout.setBackgroundColor(Color.TRANSPARENT);
        paypalLayout.setBackgroundColor(Color.TRANSPARENT);
        creditCardDetailsLayout.collapse();
        creditCardCheckBox.setChecked(false);
        paypalCheckBox.setChecked(false);
        stripeClientSecret = null;
    }

    public void onPaypalPressed(View view) {
        paymentMethod = PaymentMethod.PAYPAL;
        paypalCheckBox.setChecked(true);
        paypalLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema8));

        creditCardLayout.setBackgroundColor(Color.TRANSPARENT);
        googlePayLayout.setBackgroundColor(Color.TRANSPARENT);
        creditCardDetailsLayout.collapse();
        creditCardCheckBox.setChecked(false);
        googlePayCheckBox.setChecked(false);
        stripeClientSecret = null;
    }

    /**
     * card.io is told to require expiry, CVV and holder name and to skip manual entry; because it
     * is started from the host activity, the result comes back through it to onActivityResult
     * below.
     */
    public void onScanCardPressed(View view) {
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", true);
        scanIntent.putExtra("io.card.payment.requireCardholderName", true);
        scanIntent.putExtra("io.card.payment.keepApplicationTheme", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        getActivity().startActivityForResult(scanIntent, SCAN_CARD_REQUEST_CODE);
    }

    public void onClosePressed(View view) {
        dismiss();
    }

    /**
     * Card and Google Pay take two steps: the first press (or this method re-entered from the
     * secret callback) fetches the transfer's client secret, the second confirms it.
     */
    public void onCompletePayment(View view) {
        creditCardError.setVisibility(View.GONE);
        switch (paymentMethod) {
            case CREDIT_CARD:
                // A new card must pass getCardParams before any server call; otherwise the failing
                // field is marked and nothing is sent.
                if (selectedSavedCard == null && getCardParams() == null) return;
                // On the first press there is no secret, so one is requested;
                // onStripePaymentClientSecretRetrieved stores it and calls this method again,
                // which then takes a confirm branch.
                if (stripeClientSecret == null) {
                    // A saved card's id goes with the request; a new card sends null, and its
                    // details reach Stripe only at confirmation.
                    getStripeClientSecret(selectedSavedCard != null ? selectedSavedCard.getId() : null);
                } else if (selectedSavedCard == null) {
                    handleNewCreditCard();
                } else {
                    handleSavedCreditCard();
                }
                break;
            case GOOGLE_PAY:
                // Google Pay also needs the secret first; the Google Pay sheet opens only once the
                // secret is stored.
                if (stripeClientSecret == null) {
                    getStripeClientSecret(null);
                } else {
                    loadGooglePay();
                }
                break;
            case PAYPAL:
                // PayPal skips the Stripe secret, and every press requests a new checkout link.
                getDialogHelper().showLoadingDialog(getContext());
                new PaymentManager(getContext()).getPaypalPaymentLink(companyId, userId, payment, paymentType, campaignOfferId, this);
                break;
        }
    }

    private void getStripeClientSecret(Integer cardId) {
        getDialogHelper().showLoadingDialog(getContext());
        new PaymentManager(getContext()).getStripeClientSecretForSendPayment(companyId, userId, payment, paymentType, campaignOfferId, "stripe", cardId, this);
    }

    @Override
    public void onStripePaymentClientSecretRetrieved(String clientSecret, int campaignWithdrawalId, boolean success, String message) {
        if (getContext() == null) return;
        if (success && clientSecret != null) {
            getDialogHelper().hideLoadingDialog();
            stripeClientSecret = clientSecret;
            // Re-enters with the stored secret, so the payer does not have to press again.
            onCompletePayment(completePayment);
        } else {
            // On failure the secret stays null, so the next press asks again.
            getDialogHelper().hideLoadingDialogError(getContext(), "Failed", message);
        }
    }

    /**
     * Reads and checks the card form in order (number, holder, month, expiry, CVC); the first bad
     * field is marked and null is returned.
     */
    private CardParams getCardParams() {
        String newCardNumber = cardNumber.getText().toString().trim();
        String newCardHolder = cardHolder.getText().toString().trim();
        // Unparsable input leaves 0; if the month fails to parse, the year is not parsed either
        // and stays 0.
        int newCardExpiryMonth = 0, newCardExpiryYear = 0;
        try {
            newCardExpiryMonth = Integer.parseInt(expiryMonth.getText().toString().trim());
            newCardExpiryYear = Integer.parseInt(expiryYear.getText().toString().trim());
        } catch (Exception e) {
        }
        String newCardCVV = cvv.getText().toString().trim();
        // Card is used here only for the checks below; the returned CardParams also carries the
        // holder name.
        Card card = Card.create(newCardNumber, newCardExpiryMonth, newCardExpiryYear, newCardCVV);

        if (!card.validateNumber()) {
            cardNumber.setError("Invalid");
            return null;
        }
        cardNumber.setError(null);
        if (newCardHolder.isEmpty()) {
            cardHolder.setError("Required");
            return null;
        }
        cardHolder.setError(null);
        if (!card.validateExpMonth()) {
            expiryMonth.setError("Invalid");
            return null;
        }
        expiryMonth.setError(null);
        if (!card.validateExpiryDate()) {
            // An expired date marks both month and year, since either may be the wrong one.
            expiryMonth.setError("Expired");
            expiryYear.setError("Expired");
            return null;
        }
        expiryMonth.setError(null);
        expiryYear.setError(null);
        if (!card.validateCVC()) {
            cvv.setError("Invalid");
            return null;
        }
        cvv.setError(null);
        return new CardParams(newCardNumber, newCardExpiryMonth, newCardExpiryYear, newCardCVV, newCardHolder);
    }

    private void handleNewCreditCard() {
        CardParams cardParams = getCardParams();
        // The form is checked again at confirmation because it may have been edited while the
        // secret was being fetched.
        if (cardParams == null) return;

        getDialogHelper().showLoadingDialog(getContext(), "Verifying");
        PaymentMethodCreateParams paymentMethodCreateParams = PaymentMethodCreateParams.createCard(cardParams);
        ConfirmPaymentIntentParams confirmParams;
        if (saveCreditCard.isChecked()) {
            Map<String, String> extras = new HashMap<>();
            // Stripe's setup_future_usage set to off_session asks Stripe to keep the card for
            // later charges made without the payer present.
            extras.put("setup_future_usage", "off_session");
            confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(paymentMethodCreateParams, stripeClientSecret, null, false, extras);
        } else {
            confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(paymentMethodCreateParams, stripeClientSecret);
        }
        // Stripe reports the outcome through the host activity's result, which reaches
        // onActivityResult below and then stripe.onPaymentResult.
        stripe.confirmPayment(getActivity(), confirmParams);
    }

    /**
     * The saved card went to the server with the secret request, so only the secret is confirmed.
     */
    private void handleSavedCreditCard() {
        getDialogHelper().showLoadingDialog(getContext(), "Verifying");
        // Created from the secret alone, with no payment method given on the client side.
        stripe.confirmPayment(getActivity(), ConfirmPaymentIntentParams.create(stripeClientSecret));
    }

    private void possiblyShowGooglePayButton() {
        Optional<JSONObject> isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();
        // With no request JSON from PaymentsUtil, the Google Pay row simply stays hidden.
        if (!isReadyToPayJson.isPresent()) return;
        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        // Registered against the host activity, so the listener is dropped if that activity stops
        // first.
        task.addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (googlePayLayout == null) return;
                // Boolean.TRUE.equals treats a null result as not ready; only failures that carry
                // an exception are logged.
                if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
                    googlePayLayout.setVisibility(View.VISIBLE);
                } else if (task.getException() != null) {
                    CLog.e(TAG, task.getException().getMessage(), task.getException());
                }
            }
        });
    }

    private void loadGooglePay() {
        try {
            // The amount is multiplied by 100, so 25 becomes 2500.
            Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(payment * 100);
            if (!paymentDataRequestJson.isPresent()) return;
            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
            if (request != null) {
                // Shows the Google Pay sheet; its answer comes back under
                // GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE in onActivityResult.
                AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), getActivity(), GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE);
            }
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Turns the Google Pay answer into a Stripe payment method and confirms the transfer with it.
     */
    private void handleGooglePayResult(PaymentData paymentData) {
        if (paymentData == null) return;
        try {
            getDialogHelper().showLoadingDialog(getContext());
            // The Google Pay payment data is parsed as JSON and handed to Stripe to build a
            // payment method; a parse failure lands in the catch below.
            PaymentMethodCreateParams params = PaymentMethodCreateParams.createFromGooglePay(new JSONObject(paymentData.toJson()));
            stripe.createPaymentMethod(params, new ApiResultCallback<com.stripe.android.model.PaymentMethod>() {
                @Override
                public void onSuccess(@NonNull com.stripe.android.model.PaymentMethod paymentMethod) {
                    // Uses the secret stored before loadGooglePay was called, so this payment
                    // confirms that same transfer.
                    stripe.confirmPayment(getActivity(), ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethod.id, stripeClientSecret));
                }

                @Override
                public void onError(@NonNull Exception e) {
                    getDialogHelper().hideLoadingDialogError(getContext(), "Error Occurred", "Try again.");
                    CLog.e(TAG, e.getMessage(), e);
                }
            });
        } catch (Exception e) {
            getDialogHelper().hideLoadingDialogError(getContext(), "Error Occurred", "Try again.");
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onPayPalPaymentLinkRetrieved(String url, int campaignWithdrawalId, boolean success, String message) {
        if (getContext() == null) return;
        if (success && url != null) {
            getDialogHelper().hideLoadingDialog();
            Intent intent = new Intent(getActivity(), PayPalCheckoutActivity.class);
            intent.putExtra(PayPalCheckoutActivity.LINK, url);
            intent.putExtra(PayPalCheckoutActivity.PAYMENT_TYPE, PayPalCheckoutActivity.PaymentType.TRANSFER);
            // Started from the host activity like the other screens, so the checkout result
            // returns under PAYPAL_CHECKOUT_REQUEST_CODE.
            getActivity().startActivityForResult(intent, PAYPAL_CHECKOUT_REQUEST_CODE);
        } else {
            getDialogHelper().hideLoadingDialogError(getContext(), "Failed", message);
        }
    }

    /**
     * The server's answer to a PayPal transfer it was asked to confirm.
     */
    @Override
    public void onPaymentSent(boolean success, String message) {
        if (getContext() == null) return;
        if (success) {
            getDialogHelper().hideLoadingDialog();
            onPaymentCompleted();
        } else {
            getDialogHelper().hideLoadingDialogError(getContext(), "Payment Failed", message);
        }
    }

    private void onPaymentCompleted() {
        // For 25 with a username set, the text reads "Payment of $25 sent to " followed by the
        // name; without a username it ends at "sent".
        getDialogHelper().showSuccessDialog(getContext(), null, "Payment of $" + payment + " sent" + (username != null ? " to " + username : ""));
        // The caller gets the amount as text, for example "25".
        if (paymentSent != null) paymentSent.onPaymentSent(String.valueOf(payment));
        // dismissAllowingStateLoss is used because this can run from a result or network callback
        // after the activity has saved its state, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result with data goes to Stripe first; Stripe handles only its own payment request
        // codes, so scan, Google Pay and PayPal results pass on to the branches below.
        if (stripe != null && data != null) {
            stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(@NonNull PaymentIntentResult result) {
                    PaymentIntent paymentIntent = result.getIntent();
                    // Only Succeeded counts; any other status drops the secret so the next press
                    // starts a new transfer request.
                    if (paymentIntent.getStatus() == StripeIntent.Status.Succeeded) {
                        getDialogHelper().hideLoadingDialog();
                        onPaymentCompleted();
                    } else {
                        stripeClientSecret = null;
                        getDialogHelper().hideLoadingDialogError(getContext(), "Failed",
                                paymentIntent.getLastPaymentError() != null ? paymentIntent.getLastPaymentError().getMessage() : "Please try again");
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    // An error also drops the secret, so the next press requests a new one.
                    stripeClientSecret = null;
                    getDialogHelper().hideLoadingDialogError(getContext(), "Failed", e.getMessage());
                    CLog.e(TAG, e.getMessage(), e);
                }
            });
        }

        if (requestCode == SCAN_CARD_REQUEST_CODE) {
            // The scan result fills the form, and an expiry that card.io rejects is marked at once
            // instead of waiting for getCardParams.
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                cardNumber.setText(scanResult.cardNumber);
                cardHolder.setText(scanResult.cardholderName);
                cvv.setText(scanResult.cvv);
                // Month and year are ints and become text by concatenation with "".
                expiryMonth.setText(scanResult.expiryMonth + "");
                expiryYear.setText(scanResult.expiryYear + "");
                if (!scanResult.isExpiryValid()) {
                    expiryMonth.setError("Expired");
                    expiryYear.setError("Expired");
                }
            }
        } else if (requestCode == GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE) {
            // Only an OK result with data is handled; a cancelled sheet leaves the dialog as it
            // was, with the secret kept.
            if (resultCode == Activity.RESULT_OK && data != null) {
                handleGooglePayResult(PaymentData.getFromIntent(data));
            } else if (resultCode == AutoResolveHelper.RESULT_ERROR) {
                // -1 is logged when the intent carries no status.
                CLog.e(TAG, "Google Pay error: " + (AutoResolveHelper.getStatusFromIntent(data) != null ? AutoResolveHelper.getStatusFromIntent(data).getStatusCode() : -1));
            }
        } else if (requestCode == PAYPAL_CHECKOUT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                PayPalCheckoutActivity.PaypalCheckoutResult result = (PayPalCheckoutActivity.PaypalCheckoutResult) data.getSerializableExtra(PayPalCheckoutActivity.PAYPAL_CHECKOUT_RESULT);
                // The server checks the PayPal checkout; its answer arrives in onPaymentSent,
                // which either finishes or shows the error.
                if (result != null) {
                    getDialogHelper().showLoadingDialog(getContext(), "Processing");
                    new PaymentManager(getContext()).processPaypalPayment(result, this);
                }
            }
        }
    }

    /**
     * The setters return this for chaining; onCreateView reads payment, so it must be set before
     * the dialog is shown.
     */
    public CompletePaymentToInfluencerDialog setPayment(int payment) {
        this.payment = payment;
        return this;
    }

    public CompletePaymentToInfluencerDialog setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public CompletePaymentToInfluencerDialog setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public CompletePaymentToInfluencerDialog setCompanyId(int companyId) {
        this.companyId = companyId;
        return this;
    }

    public CompletePaymentToInfluencerDialog setCampaignOfferId(int campaignOfferId) {
        this.campaignOfferId = campaignOfferId;
        return this;
    }

    public CompletePaymentToInfluencerDialog setUsername(String username) {
        this.username = username;
        return this;
    }

    public CompletePaymentToInfluencerDialog setPaymentSent(PaymentSent paymentSent) {
        this.paymentSent = paymentSent;
        return this;
    }

    /**
     * Receives the amount as text once a payment has been confirmed.
     */
    public interface PaymentSent {
        void onPaymentSent(String amount);
    }

    /**
     * Which of the three method rows is selected; it decides the branch in onCompletePayment.
     */
    enum PaymentMethod {
        CREDIT_CARD,
        GOOGLE_PAY,
        PAYPAL
    }
}
