/*
 * Checkout for one credit package picked from the plain package list (BuyCreditsActivity): the
 * package arrives in the PACKAGE extra and is bought once. The user pays by card (a saved card or
 * a new one, which may be saved), by Google Pay or through the PayPal checkout page, the same ways
 * RechargePaymentActivity offers. Card and Google Pay payments first ask the server for a Stripe
 * client secret for the package and then confirm it with Stripe; a confirmed payment opens the
 * confirmation screen in its pending state, which the server's payment push completes. A PayPal
 * checkout is executed by the server once the checkout page returns.
 */
package com.alvorix.app.BuyCredits;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.hadisatrio.optional.Optional;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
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
import helpers.MyToasty;
import helpers.Util;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import networking.beans.ChargePackage;
import networking.beans.MessageEvent;
import networking.beans.PaymentInfo;
import networking.beans.SavedCard;
import networking.interfaces.PayPalCheckoutLinkRetrieved;
import networking.interfaces.PaymentInfoRetrieved;
import networking.interfaces.PurchaseDone;
import networking.interfaces.StripeClientSecretRetrieved;
import networking.managers.PaymentManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity implements
        PaymentInfoRetrieved,
        PurchaseDone,
        PayPalCheckoutLinkRetrieved,
        StripeClientSecretRetrieved {

    public static final String PACKAGE = "PACKAGE";

    @BindView(R.id.packageDetails)
    TextView packageDetails;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.subtotal)
    TextView subtotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.coupon)
    EditText coupon;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.cardHolder)
    EditText cardHolder;
    @BindView(R.id.expiryMonth)
    EditText expiryMonth;
    @BindView(R.id.expiryYear)
    EditText expiryYear;
    @BindView(R.id.cvv)
    EditText cvv;
    @BindView(R.id.creditCardLayout)
    LinearLayout creditCardLayout;
    @BindView(R.id.creditCardCheckBox)
    DrawableCheckBox creditCardCheckBox;
    @BindView(R.id.creditCardDetailsLayout)
    ExpandableLayout creditCardDetailsLayout;
    @BindView(R.id.savedCreditCardsLayout)
    LinearLayout savedCreditCardsLayout;
    @BindView(R.id.addNewCreditCard)
    TextView addNewCreditCard;
    @BindView(R.id.newCreditCardLayout)
    LinearLayout newCreditCardLayout;
    @BindView(R.id.saveCreditCard)
    DrawableCheckBox saveCreditCard;
    @BindView(R.id.creditCardError)
    TextView creditCardError;
    @BindView(R.id.paypalLayout)
    LinearLayout paypalLayout;
    @BindView(R.id.paypalCheckBox)
    DrawableCheckBox paypalCheckBox;
    @BindView(R.id.paypalDetailsLayout)
    ExpandableLayout paypalDetailsLayout;
    @BindView(R.id.savePaypal)
    DrawableCheckBox savePaypal;
    @BindView(R.id.paypalError)
    TextView paypalError;
    @BindView(R.id.googlePayLayout)
    LinearLayout googlePayLayout;
    @BindView(R.id.googlePayCheckBox)
    DrawableCheckBox googlePayCheckBox;
    @BindView(R.id.completePayment)
    ShadowButton completePayment;

    /**
     * The package list hands over ChargePackages (the server's packages), typed as their
     * CreditPackage parent; the id and price are needed here. One package is bought.
     */
    ChargePackage chargePackage;
    /**
     * Quantity is fixed at one: it multiplies the shown price, the Google Pay amount and every
     * server request, and goes to the confirmation screen.
     */
    final int itemsCount = 1;
    /**
     * Used both for the ready-to-pay check that reveals the Google Pay row and for loading the
     * payment sheet.
     */
    PaymentsClient paymentsClient;
    /**
     * Confirms card and Google Pay payments; its results come back through onActivityResult.
     */
    Stripe stripe;
    /**
     * Client secret of the current Stripe payment intent; null until the server gave one for the
     * current choice, and cleared whenever the choice changes.
     */
    String stripeClientSecret;
    /**
     * Card is the starting choice; loadInfo selects it again once the server's info arrives.
     */
    PaymentMethod paymentMethod = PaymentMethod.CREDIT_CARD;
    /**
     * The chosen saved card; null when the new card form is chosen.
     */
    SavedCard selectedSavedCard = null;
    /**
     * Starts empty so loadInfo builds no saved-card rows when the server sends none.
     */
    ArrayList<SavedCard> savedCards = new ArrayList<>();

    /**
     * These request codes tell the card scanner, the Google Pay sheet and the PayPal page apart in
     * onActivityResult.
     */
    private static final int SCAN_CARD_REQUEST_CODE = 300;
    private static final int GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE = 301;
    private static final int PAYPAL_CHECKOUT_REQUEST_CODE = 302;

    enum PaymentMethod {
        CREDIT_CARD, PAYPAL, GOOGLE_PAY
    }

    /**
     * Shared by every saved-card row and by the "Add New Card" row: only the tapped row's check
     * box stays checked.
     */
    View.OnClickListener onSavedCreditCardClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < savedCreditCardsLayout.getChildCount(); i++) {
                View view = savedCreditCardsLayout.getChildAt(i);
                DrawableCheckBox checkBox = view.findViewById(R.id.checkBox);
                checkBox.setChecked(view == v);
            }

            // The tag is the row's SavedCard, or null for the "Add New Card" row, which shows the
            // new card form.
            selectedSavedCard = (SavedCard) v.getTag();
            newCreditCardLayout.setVisibility(selectedSavedCard == null ? View.VISIBLE : View.GONE);
            // The server builds the intent for a given card id, so a secret fetched for another
            // card must not be reused.
            stripeClientSecret = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        // The caller must put a ChargePackage under PACKAGE; loadInfo, the requests and the
        // confirmation all read it.
        chargePackage = (ChargePackage) getIntent().getSerializableExtra(PACKAGE);

        PaymentConfiguration.init(this, "publishableKey");
        stripe = new Stripe(this, "YOUR_STRIPE_PUBLISHABLE_KEY");
        // Created before possiblyShowGooglePayButton, which uses this client.
        paymentsClient = PaymentsUtil.createPaymentsClient(this);

        // Hidden until Google Pay reports that it can pay on this device.
        googlePayLayout.setVisibility(View.GONE);
        possiblyShowGooglePayButton();
        getPaymentInfo();
    }

    /**
     * Shows progress until onPaymentInfoRetrieved; the retry button runs this same request again
     * after a failure.
     */
    private void getPaymentInfo() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPaymentInfo();
            }
        });
        getLoadManager().startProgress();
        new PaymentManager(this).getPaymentInfo(this);
    }

    @Override
    public void onPaymentInfoRetrieved(PaymentInfo paymentInfo, boolean isSuccess, String message) {
        if (isSuccess && paymentInfo != null) {
            getLoadManager().finishProgress(true);
            // A missing card list keeps the current one, so loadInfo still gets a list to walk.
            if (paymentInfo.getSavedCards() != null)
                savedCards = paymentInfo.getSavedCards();
            // The form is filled only once the request succeeds; on failure the load manager shows
            // the message and retry.
            loadInfo();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    private void loadInfo() {
        // With one item the total is the package price, e.g. a price of 9.99 shows 9.99 as both
        // subtotal and total, with a discount of 0.
        float amount = chargePackage.getPrice() * itemsCount;
        packageDetails.setText(chargePackage.getName() + " (" + chargePackage.getEmailCount() + " emails, " + chargePackage.getSmsCount() + " sms)");
        subtotal.setText(Util.getNumber(amount));
        discount.setText(Util.getNumber(0));
        total.setText(Util.getNumber(amount));
        creditCardError.setVisibility(View.GONE);
        paypalError.setVisibility(View.GONE);
        // The PayPal checkout page keeps no account here, so there is nothing to save.
        savePaypal.setVisibility(View.GONE);

        // Rows are rebuilt from scratch, and the new card form is shown until a saved card is
        // picked.
        savedCreditCardsLayout.removeAllViews();
        savedCreditCardsLayout.setVisibility(View.GONE);
        addNewCreditCard.setVisibility(View.GONE);
        newCreditCardLayout.setVisibility(View.VISIBLE);
        if (!savedCards.isEmpty()) {
            int checkedItemIndex = 0;
            for (SavedCard savedCard : savedCards) {
                View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
                TextView name = view.findViewById(R.id.name);
                ImageView logo = view.findViewById(R.id.logo);
                // Clears any tint on the card logo.
                logo.setColorFilter(null);
                name.setText(savedCard.getName());
                view.setTag(savedCard);
                view.setOnClickListener(onSavedCreditCardClick);
                if (savedCard.isDefault())
                    checkedItemIndex = savedCreditCardsLayout.getChildCount();
                savedCreditCardsLayout.addView(view);
            }
            savedCreditCardsLayout.setVisibility(View.VISIBLE);
            addNewCreditCard.setVisibility(View.VISIBLE);
            // The click goes through onSavedCreditCardClick, which picks the card and hides the
            // new card form.
            savedCreditCardsLayout.getChildAt(checkedItemIndex).performClick();
        }

        // Puts the screen in card mode, which also clears any client secret.
        onCreditCardPressed(null);
    }

    @OnClick(R.id.scanCard)
    public void onScanCardPressed(View view) {
        // The card.io scanner must read the expiry, CVV and holder name, with manual entry turned
        // off; its result fills the form in onActivityResult.
        Intent scanIntent = new Intent(this, CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);

        startActivityForResult(scanIntent, SCAN_CARD_REQUEST_CODE);
    }

    /**
     * Selects one of the three ways to pay: its row is highlighted and checked, its details open,
     * and the other rows are cleared.
     */
    private void selectPaymentMethod(PaymentMethod method) {
        paymentMethod = method;
        // The secret request depends on the choice (a card id for a saved card, none for Google
        // Pay), so any earlier secret is dropped.
        stripeClientSecret = null;
        // Only the chosen row gets this color; the others become transparent.
        int selected = ContextCompat.getColor(this, R.color.backgroundSchema8);

        creditCardCheckBox.setChecked(method == PaymentMethod.CREDIT_CARD);
        paypalCheckBox.setChecked(method == PaymentMethod.PAYPAL);
        googlePayCheckBox.setChecked(method == PaymentMethod.GOOGLE_PAY);

        creditCardLayout.setBackgroundColor(method == PaymentMethod.CREDIT_CARD ? selected : Color.TRANSPARENT);
        paypalLayout.setBackgroundColor(method == PaymentMethod.PAYPAL ? selected : Color.TRANSPARENT);
        googlePayLayout.setBackgroundColor(method == PaymentMethod.GOOGLE_PAY ? selected : Color.TRANSPARENT);

        if (method == PaymentMethod.CREDIT_CARD)
            creditCardDetailsLayout.expand(true);
        else
            creditCardDetailsLayout.collapse();
        if (method == PaymentMethod.PAYPAL)
            paypalDetailsLayout.expand(true);
        else
            paypalDetailsLayout.collapse();

        // Any choice makes the pay button usable.
        completePayment.setEnabled(true);
    }

    @OnClick(R.id.creditCard)
    public void onCreditCardPressed(View view) {
        selectPaymentMethod(PaymentMethod.CREDIT_CARD);
    }

    @OnClick(R.id.paypalLayout)
    public void onPayPalPressed(View view) {
        selectPaymentMethod(PaymentMethod.PAYPAL);
    }

    @OnClick(R.id.googlePayLayout)
    public void onGooglePayPressed(View view) {
        selectPaymentMethod(PaymentMethod.GOOGLE_PAY);
    }

    /**
     * Reveals the new card form and adds an "Add New Card" row (tagged null) to the saved cards,
     * selected at once.
     */
    @OnClick(R.id.addNewCreditCard)
    public void onAddNewCreditCardPressed(View view) {
        // The link is hidden so this row can be added only once.
        addNewCreditCard.setVisibility(View.GONE);

        View row = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
        TextView name = row.findViewById(R.id.name);
        ImageView logo = row.findViewById(R.id.logo);
        logo.setVisibility(View.GONE);
        name.setText("Add New Card");
        row.setTag(null);
        row.setOnClickListener(onSavedCreditCardClick);
        savedCreditCardsLayout.addView(row);

        // Clicking it at once sets selectedSavedCard to null and shows the new card form through
        // onSavedCreditCardClick.
        row.performClick();
    }

    /**
     * No coupon can be checked: the server offers no coupon endpoint, so the price stays as it is.
     */
    @OnClick(R.id.applyCoupon)
    public void onApplyCouponPressed(View view) {
        // An empty code is marked Required; any other code gets the rejection below and the price
        // is left unchanged.
        if (coupon.getText().toString().trim().isEmpty()) {
            coupon.setError("Required");
            return;
        }
        coupon.setError("Coupons are not accepted");
    }

    /**
     * The first press in card or Google Pay mode asks the server for a client secret; its
     * callback presses again to confirm with Stripe. PayPal asks for the checkout page.
     */
    @OnClick(R.id.completePayment)
    public void onCompletePaymentPressed(View view) {
        // Card and Google Pay presses pass through this method twice: once to get a secret, and
        // once more from onStripeClientSecretRetrieved to confirm it.
        switch (paymentMethod) {
            case PAYPAL:
                getDialogHelper().showLoadingDialog(this);
                new PaymentManager(this).getPayPalCheckoutLink(chargePackage.getId(), itemsCount, this);
                break;

            case CREDIT_CARD:
                if (stripeClientSecret == null) {
                    // The new card form is checked before asking for a secret, so a form with
                    // errors never starts a payment intent and its faults are marked on the
                    // fields.
                    if (selectedSavedCard == null && getCardParams() == null)
                        return;
                    // A saved card's id goes with the request; a new card sends null.
                    getStripeClientSecret(selectedSavedCard != null ? selectedSavedCard.getId() : null);
                } else if (selectedSavedCard == null) {
                    // A new card is read and checked again here, since the form may have changed
                    // while the secret was being fetched.
                    handleNewCreditCard();
                } else {
                    handleSavedCreditCard();
                }
                break;

            case GOOGLE_PAY:
                // Without a secret the request is sent first; with one, the Google Pay sheet
                // opens.
                if (stripeClientSecret == null)
                    getStripeClientSecret(null);
                else
                    loadGooglePay();
                break;
        }
    }

    private void getStripeClientSecret(Integer cardId) {
        // The loading dialog stays up until onStripeClientSecretRetrieved.
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getStripeClientSecret(chargePackage.getId(), itemsCount, cardId, "stripe", this);
    }

    @Override
    public void onStripeClientSecretRetrieved(String clientSecret, boolean success, String message) {
        if (success && clientSecret != null) {
            getDialogHelper().hideLoadingDialog();
            // Stored before the second press so that onCompletePaymentPressed takes the confirm
            // branch instead of asking again.
            stripeClientSecret = clientSecret;
            onCompletePaymentPressed(completePayment);
        } else {
            // On failure the secret stays null, so the next press asks the server again.
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
        }
    }

    /**
     * Reads and checks the card form (number, holder, expiry month, expiry date, CVC, in that
     * order); the first failure is marked on its field and null is returned.
     */
    private CardParams getCardParams() {
        String newCardNumber = cardNumber.getText().toString().trim();
        String newCardHolder = cardHolder.getText().toString().trim();
        // Text that fails to parse leaves 0 in both fields; a month of 0 then fails the month
        // check and is marked Invalid.
        int newCardExpiryMonth = 0, newCardExpiryYear = 0;
        try {
            newCardExpiryMonth = Integer.parseInt(expiryMonth.getText().toString());
            newCardExpiryYear = Integer.parseInt(expiryYear.getText().toString());
        } catch (Exception e) {
        }
        String newCardCVV = cvv.getText().toString().trim();
        Card card = Card.create(newCardNumber, newCardExpiryMonth, newCardExpiryYear, newCardCVV);

        if (!card.validateNumber()) {
            cardNumber.setError("Invalid");
            return null;
        }
        // Each passed check clears its field's error, so marks from an earlier try go away.
        cardNumber.setError(null);

        if (newCardHolder.isEmpty()) {
            cardHolder.setError("Required");
            return null;
        }
        cardHolder.setError(null);

        // The month is checked before the full date, so a month such as 13 is marked Invalid and
        // not Expired.
        if (!card.validateExpMonth()) {
            expiryMonth.setError("Invalid");
            return null;
        }
        expiryMonth.setError(null);

        if (!card.validateExpiryDate()) {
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
        if (cardParams == null)
            return;

        getDialogHelper().showLoadingDialog(this, "Verifying");
        PaymentMethodCreateParams paymentMethodCreateParams = PaymentMethodCreateParams.createCard(cardParams);
        ConfirmPaymentIntentParams confirmPaymentIntentParams;
        // When saving is ticked, setup_future_usage=off_session is sent with the confirmation,
        // asking Stripe to keep the card for later charges made without the user present.
        if (saveCreditCard.isChecked()) {
            Map<String, String> extras = new HashMap<>();
            extras.put("setup_future_usage", "off_session");
            confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(paymentMethodCreateParams, stripeClientSecret, null, false, extras);
        } else {
            confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(paymentMethodCreateParams, stripeClientSecret);
        }
        // The result returns in onActivityResult through stripe.onPaymentResult, which hides the
        // loading dialog.
        stripe.confirmPayment(this, confirmPaymentIntentParams);
    }

    /**
     * The saved card was attached to the intent by the server (its id went with the secret
     * request), so only the secret is confirmed.
     */
    private void handleSavedCreditCard() {
        getDialogHelper().showLoadingDialog(this, "Verifying");
        stripe.confirmPayment(this, ConfirmPaymentIntentParams.create(stripeClientSecret));
    }

    private void possiblyShowGooglePayButton() {
        Optional<JSONObject> isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();
        // Without a ready-to-pay request the Google Pay row stays hidden.
        if (!isReadyToPayJson.isPresent())
            return;

        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        // The listener is bound to this activity. A false answer without an error leaves the row
        // hidden without logging anything.
        task.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
                    googlePayLayout.setVisibility(View.VISIBLE);
                } else if (task.getException() != null) {
                    CLog.e("isReadyToPay failed", task.getException().getMessage(), task.getException());
                }
            }
        });
    }

    private void loadGooglePay() {
        try {
            // The amount is sent in cents: a price of 9.99 for one item gives 999.
            Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(Math.round(chargePackage.getPrice() * (float) itemsCount * 100.0f));
            if (!paymentDataRequestJson.isPresent())
                return;

            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
            if (request != null)
                AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE);
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Turns the card chosen in Google Pay into a Stripe payment method and confirms the intent
     * with it.
     */
    private void handleGooglePayData(PaymentData paymentData) {
        if (paymentData == null)
            return;
        try {
            getDialogHelper().showLoadingDialog(this);
            // The Google Pay response is turned into JSON for Stripe; a parse failure reaches the
            // catch below, which hides the dialog with an error.
            PaymentMethodCreateParams params = PaymentMethodCreateParams.createFromGooglePay(new JSONObject(paymentData.toJson()));
            stripe.createPaymentMethod(params, new ApiResultCallback<com.stripe.android.model.PaymentMethod>() {
                @Override
                public void onSuccess(@NonNull com.stripe.android.model.PaymentMethod paymentMethod) {
                    // The new payment method confirms the secret fetched earlier, and the outcome
                    // arrives in onActivityResult.
                    stripe.confirmPayment(PaymentActivity.this, ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethod.id, stripeClientSecret));
                }

                @Override
                public void onError(@NonNull Exception e) {
                    getDialogHelper().hideLoadingDialogError(PaymentActivity.this, "Error Occurred", "Try again.");
                    CLog.e(TAG, e.getMessage(), e);
                }
            });
        } catch (Exception e) {
            getDialogHelper().hideLoadingDialogError(this, "Error Occurred", "Try again.");
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onPayPalCheckoutLinkRetrieved(String link, boolean success, String message) {
        if (success && link != null) {
            getDialogHelper().hideLoadingDialog();
            // The checkout page gets the link under LINK, and its outcome comes back under
            // PAYPAL_CHECKOUT_REQUEST_CODE.
            Intent intent = new Intent(this, PayPalCheckoutActivity.class);
            intent.putExtra("LINK", link);
            startActivityForResult(intent, PAYPAL_CHECKOUT_REQUEST_CODE);
        } else {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
        }
    }

    /**
     * The server executed the PayPal checkout: the new balances are stored and the confirmation
     * screen opens in its completed state.
     */
    @Override
    public void onPurchaseDone(int emailsBalance, int smsBalance, int syncBalance, boolean isSuccess, String message) {
        // Reached after processPaypalCheckout, which is sent once the PayPal page returns a
        // result.
        if (!isSuccess) {
            getDialogHelper().hideLoadingDialogError(this, "Payment Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        getCApp().setEmailsBalance(emailsBalance);
        getCApp().setSmsBalance(smsBalance);
        getCApp().setSyncBalance(syncBalance);
        // Tells other screens that are listening to refresh the balances stored just above.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_BALANCE));

        openConfirmation(false);
    }

    private void openConfirmation(boolean pendingApproval) {
        Intent intent = new Intent(this, PaymentConfirmationActivity.class);
        // The confirmation screen reads the package and the quantity; PENDING_APPROVAL is added
        // only for payments the server has not yet completed.
        intent.putExtra("PACKAGE", chargePackage);
        intent.putExtra("ITEMS_COUNT", itemsCount);
        if (pendingApproval)
            intent.putExtra("PENDING_APPROVAL", true);
        startActivity(intent);
        // Checkout closes so going back cannot return to a package that has already been paid for.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (stripe != null) {
            // Every result is offered to Stripe first; its return value is not checked, so the
            // request-code branches below still run.
            stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(@NonNull PaymentIntentResult result) {
                    getDialogHelper().hideLoadingDialog();
                    PaymentIntent paymentIntent = result.getIntent();
                    StripeIntent.Status status = paymentIntent.getStatus();
                    if (status == StripeIntent.Status.Succeeded) {
                        // Both outcomes open the confirmation as pending, since no balances are
                        // updated here.
                        openConfirmation(true);
                    } else if (status == StripeIntent.Status.Processing) {
                        // Accepted but not settled: the confirmation waits for the server.
                        openConfirmation(true);
                    } else {
                        // The intent did not go through, so the secret is dropped and the next
                        // press asks for a new one.
                        stripeClientSecret = null;
                        getDialogHelper().showErrorDialog(PaymentActivity.this, "Failed", paymentIntent.getLastPaymentError() != null ? paymentIntent.getLastPaymentError().getMessage() : "Please try again");
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    stripeClientSecret = null;
                    getDialogHelper().hideLoadingDialogError(PaymentActivity.this, "Failed", e.getMessage());
                    CLog.e(TAG, e.getMessage(), e);
                }
            });
        }

        // A scan only fills the form. An expired card is marked on the expiry fields, but the form
        // is checked again when paying.
        if (requestCode == SCAN_CARD_REQUEST_CODE) {
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                cardNumber.setText(scanResult.cardNumber);
                cardHolder.setText(scanResult.cardholderName);
                cvv.setText(scanResult.cvv);
                expiryMonth.setText(scanResult.expiryMonth + "");
                expiryYear.setText(scanResult.expiryYear + "");
                if (!scanResult.isExpiryValid()) {
                    expiryMonth.setError("Expired");
                    expiryYear.setError("Expired");
                }
            }
        } else if (requestCode == GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE) {
            // A cancelled sheet does nothing; an error logs its status code, or -1 when there is
            // no status.
            if (resultCode == RESULT_OK) {
                handleGooglePayData(PaymentData.getFromIntent(data));
            } else if (resultCode == AutoResolveHelper.RESULT_ERROR) {
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                CLog.e(TAG, String.format("Error code: %d", status != null ? status.getStatusCode() : -1));
            }
        } else if (requestCode == PAYPAL_CHECKOUT_REQUEST_CODE) {
            // The checkout page's result goes to the server, which answers through onPurchaseDone;
            // a missing result or a cancel only shows a warning.
            if (resultCode == RESULT_OK && data != null && data.getSerializableExtra("PaypalCheckoutResult") != null) {
                PayPalCheckoutActivity.PaypalCheckoutResult result = (PayPalCheckoutActivity.PaypalCheckoutResult) data.getSerializableExtra("PaypalCheckoutResult");
                getDialogHelper().showLoadingDialog(this, "Processing");
                new PaymentManager(this).processPaypalCheckout(result, this);
            } else {
                MyToasty.warning(this, "Payment cancelled");
            }
        }
    }
}
