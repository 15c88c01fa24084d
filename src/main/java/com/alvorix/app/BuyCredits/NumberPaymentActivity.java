/*
 * Runs the checkout screen for buying a phone number: it loads the user's payment info from the
 * server, lets the user pick credit card, Google Pay, PayPal or Plaid, and sends the payment
 * through Stripe, a PayPal checkout screen or a Plaid bank link. The chosen method, the selected
 * saved card, bank or PayPal account, and the Stripe client secret are shared state that the click
 * handlers and server callbacks read and reset. For Stripe methods, pressing complete payment
 * first asks the server for a client secret; its callback stores the secret and calls
 * onCompletePaymentPressed again, and that second pass confirms the payment. Results from the card
 * scanner, Google Pay, the PayPal checkout screen, Stripe confirmation and Plaid Link all return
 * through onActivityResult. The success paths open BuyNumberConfirmationActivity and finish this
 * screen.
 */
package com.alvorix.app.BuyCredits;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hadisatrio.optional.Optional;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.ErrorInfo;
import com.paypal.checkout.error.OnError;
import com.plaid.link.Plaid;
import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkResultHandler;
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
import helpers.Util;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import net.cachapa.expandablelayout.ExpandableLayout;

import networking.beans.BankAccount;
import networking.beans.MessageEvent;
import networking.beans.PaymentInfo;
import networking.beans.PaypalAccount;
import networking.beans.SavedCard;
import networking.interfaces.BankAccountAdded;
import networking.interfaces.PayPalCheckoutLinkRetrieved;
import networking.interfaces.PayPalPaymentTokenRetrieved;
import networking.interfaces.PaymentInfoRetrieved;
import networking.interfaces.PlaidLinkTokenRetrieved;
import networking.interfaces.PurchaseDone;
import networking.interfaces.StripeClientSecretRetrieved;
import networking.managers.PaymentManager;
import networking.queries.AddBankAccountRequest;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Each PaymentManager request passes this activity as its listener, so server results come back
 * through the callback interfaces listed here on the activity itself.
 */
public class NumberPaymentActivity extends BaseActivity implements PaymentInfoRetrieved, PurchaseDone,
        PayPalPaymentTokenRetrieved, PayPalCheckoutLinkRetrieved, StripeClientSecretRetrieved,
        PlaidLinkTokenRetrieved, BankAccountAdded {

    /**
     * Intent extra keys. onCreate reads PHONE_NUMBER and PAYMENT_AMOUNT from the launching intent.
     */
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String PAYMENT_AMOUNT = "PAYMENT_AMOUNT";
    public static final String PACKAGE = "PACKAGE";
    public static final String ITEMS_COUNT = "ITEMS_COUNT";

    /**
     * onActivityResult tells results apart by these request codes, so each must stay distinct.
     */
    private static final int SCAN_CARD_REQUEST_CODE = 300;
    private static final int GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE = 301;
    private static final int PAYPAL_CHECKOUT_REQUEST_CODE = 302;

    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.subtotal)
    TextView subtotal;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.coupon)
    EditText coupon;
    @BindView(R.id.creditCardCheckBox)
    DrawableCheckBox creditCardCheckBox;
    @BindView(R.id.googlePayCheckBox)
    DrawableCheckBox googlePayCheckBox;
    @BindView(R.id.paypalCheckBox)
    DrawableCheckBox paypalCheckBox;
    @BindView(R.id.cardHolder)
    EditText cardHolder;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.expiryMonth)
    EditText expiryMonth;
    @BindView(R.id.cvv)
    EditText cvv;
    @BindView(R.id.expiryYear)
    EditText expiryYear;
    @BindView(R.id.paypalLayout)
    LinearLayout paypalLayout;
    @BindView(R.id.paypalDetailsLayout)
    ExpandableLayout paypalDetailsLayout;
    @BindView(R.id.creditCardLayout)
    LinearLayout creditCardLayout;
    @BindView(R.id.creditCardDetailsLayout)
    ExpandableLayout creditCardDetailsLayout;
    @BindView(R.id.googlePayLayout)
    LinearLayout googlePayLayout;
    @BindView(R.id.packageDetails)
    TextView packageDetails;
    @BindView(R.id.completePayment)
    ShadowButton completePayment;
    @BindView(R.id.newCreditCardLayout)
    LinearLayout newCreditCardLayout;
    @BindView(R.id.addNewCreditCard)
    TextView addNewCreditCard;
    @BindView(R.id.savedCreditCardsLayout)
    LinearLayout savedCreditCardsLayout;
    @BindView(R.id.paypalAccountsLayout)
    LinearLayout paypalAccountsLayout;
    @BindView(R.id.addNewPaypalAccount)
    TextView addNewPaypalAccount;
    @BindView(R.id.paypalError)
    TextView paypalError;
    @BindView(R.id.creditCardError)
    TextView creditCardError;
    @BindView(R.id.saveCreditCard)
    DrawableCheckBox saveCreditCard;
    @BindView(R.id.plaidLayout)
    LinearLayout plaidLayout;
    @BindView(R.id.plaidDetailsLayout)
    ExpandableLayout plaidDetailsLayout;
    @BindView(R.id.plaidError)
    TextView plaidError;
    @BindView(R.id.plaidCheckBox)
    DrawableCheckBox plaidCheckBox;
    @BindView(R.id.bankAccountsLayout)
    LinearLayout bankAccountsLayout;
    @BindView(R.id.addNewBankAccount)
    TextView addNewBankAccount;

    /**
     * paymentsClient is used only by loadGooglePay. stripe confirms every card and Google Pay
     * payment, and its results are read in onActivityResult.
     */
    PaymentsClient paymentsClient;
    Stripe stripe;
    /**
     * A null secret means the next press of complete payment fetches one from the server first.
     * Selection changes set it back to null, so a secret is never reused for a different card,
     * bank account or method.
     */
    String stripeClientSecret;

    String phoneNumber;

    /**
     * Set only by the four method press handlers. onCompletePaymentPressed and
     * onStripeClientSecretRetrieved branch on it.
     */
    PaymentMethod paymentMethod = PaymentMethod.CREDIT_CARD;

    /**
     * A null selectedSavedCard while paying by card means the typed card form is used instead of a
     * saved card.
     */
    SavedCard selectedSavedCard = null;
    BankAccount selectedBankAccount = null;
    PaypalAccount selectedPaypalAccount = null;

    /**
     * Shown as subtotal and total, and multiplied by 100 into whole cents for Google Pay.
     */
    float paymentAmount;

    ArrayList<SavedCard> savedCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before anything below touches them. Stripe is set up before any
        // payment can be confirmed. possiblyShowGooglePayButton runs before getPaymentInfo so that
        // loadInfo sees the final Google Pay visibility.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_payment);
        ButterKnife.bind(this);

        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);

        // Falls back to 0 when the launching intent carries no amount.
        paymentAmount = getIntent().getFloatExtra(PAYMENT_AMOUNT, 0);

        PaymentConfiguration.init(
                this,
                "publishableKey"
        );
        stripe = new Stripe(
                this,
                "YOUR_STRIPE_PUBLISHABLE_KEY"
        );

        paymentsClient = PaymentsUtil.createPaymentsClient(this);

        possiblyShowGooglePayButton();

        getPaymentInfo();
    }

    // region Payment Info

    private void getPaymentInfo() {
        // Retry calls this same method again, so a failed load can be repeated from the loading
        // overlay without leaving the screen.
        getLoadManager().setOnRetryClickListener(v -> getPaymentInfo());

        ((View) (getLoadManager().getParent())).setVisibility(View.VISIBLE);
        // The overlay stays visible over the form until onPaymentInfoRetrieved finishes the
        // progress.
        getLoadManager().startProgress();
        // The result arrives in onPaymentInfoRetrieved on this activity.
        new PaymentManager(NumberPaymentActivity.this).getPaymentInfo(NumberPaymentActivity.this);
    }

    @Override
    public void onPaymentInfoRetrieved(PaymentInfo paymentInfo, boolean success, String message) {
        // A failure or a null body leaves the overlay up with the message, and the retry listener
        // set in getPaymentInfo lets the user try again.
        if (!success || paymentInfo == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }

        getLoadManager().finishProgress(true);
        ((View) (getLoadManager().getParent())).setVisibility(View.GONE);

        // savedCards and paymentInfo are replaced on every load, including the reload after a bank
        // account is linked.
        savedCards = paymentInfo.getSavedCards();

        this.paymentInfo = paymentInfo;

        loadInfo();
    }

    PaymentInfo paymentInfo = new PaymentInfo();

    /**
     * Rebuilds the form from paymentAmount, phoneNumber and savedCards, then picks a starting
     * payment method. It runs after each successful payment info load.
     */
    private void loadInfo() {
        subtotal.setText(Util.getNumber(paymentAmount));
        total.setText(Util.getNumber(paymentAmount));
        packageDetails.setText(phoneNumber);

        // region Saved credit card details

        savedCreditCardsLayout.removeAllViews();
        // Clearing first stops a reload from adding the same card rows twice.
        savedCreditCardsLayout.setVisibility(View.GONE);

        boolean hasCard = false;
        // Stays 0 when no card is marked default, so the first row is selected.
        int selectedCardIndex = 0;

        if (!savedCards.isEmpty()) {
            hasCard = true;
            savedCreditCardsLayout.setVisibility(View.VISIBLE);

            addNewCreditCard.setVisibility(View.VISIBLE);
            newCreditCardLayout.setVisibility(View.GONE);

            for (SavedCard savedCard : savedCards) {
                View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
                TextView name = view.findViewById(R.id.name);
                ImageView logo = view.findViewById(R.id.logo);

                logo.setColorFilter(null);

                name.setText(savedCard.getName());
                view.setTag(savedCard);

                view.setOnClickListener(onSavedCreditCardClick);

                if (savedCard.isDefault()) {
                    // The child count before addView equals the index this row will get. For cards
                    // A, B (default), C, it reads 1 when B is reached. If several cards are
                    // defaults, the last one wins.
                    selectedCardIndex = savedCreditCardsLayout.getChildCount();
                }

                savedCreditCardsLayout.addView(view);
            }

            // performClick runs onSavedCreditCardClick, which checks this row and sets
            // selectedSavedCard, just as a tap would.
            savedCreditCardsLayout.getChildAt(selectedCardIndex).performClick();
        }

        // endregion

        plaidLayout.setVisibility(View.GONE);

        paypalLayout.setVisibility(View.GONE);

        // Without saved cards the screen starts on Google Pay when its row is visible, otherwise
        // on credit card. possiblyShowGooglePayButton hides the row in onCreate, so the credit
        // card branch is taken unless something else shows it.
        if (!hasCard) {
            if (googlePayLayout.getVisibility() == View.VISIBLE) {
                onGooglePayPressed(null);
            }
            else {
                onCreditCardPressed(null);
            }
        }
        else {
            onCreditCardPressed(null);
        }
    }

    // endregion

    @OnClick(R.id.scanCard)
    public void onScanCardPressed(View view) {
        // Opens the card.io scanner. Its result is copied into the card form in the
        // SCAN_CARD_REQUEST_CODE branch of onActivityResult.
        Intent scanIntent = new Intent(this, CardIOActivity.class);

        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        // Manual entry is turned off, so a result only comes from a scan, which must include
        // expiry, CVV and holder name.
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);

        startActivityForResult(scanIntent, SCAN_CARD_REQUEST_CODE);
    }

    @OnClick(R.id.viewTransactions)
    public void onViewTransactionsPressed(View view) {
        Intent intent = new Intent(this, ContainerActivity.class);
        // ContainerActivity reads FRAGMENT_TYPE to decide which screen to show.
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.TRANSACTIONS);
        startActivity(intent);
    }

    /**
     * Each of the four method press handlers marks its own row as selected and clears the other
     * three rows. When adding a method, all four handlers must be updated together, or two rows
     * could show as checked.
     */
    @OnClick(R.id.paypalLayout)
    public void onPayPalPressed(View view) {
        paymentMethod = PaymentMethod.PAYPAL;

        paypalCheckBox.setChecked(true);

        paypalLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundSchema8));

        paypalDetailsLayout.expand(true);

        completePayment.setEnabled(true);

        creditCardLayout.setBackgroundColor(Color.TRANSPARENT);
        googlePayLayout.setBackgroundColor(Color.TRANSPARENT);
        plaidLayout.setBackgroundColor(Color.TRANSPARENT);

        creditCardDetailsLayout.collapse();
        plaidDetailsLayout.collapse();

        creditCardCheckBox.setChecked(false);
        googlePayCheckBox.setChecked(false);
        plaidCheckBox.setChecked(false);
    }

    @OnClick(R.id.creditCardLayout)
    public void onCreditCardPressed(View view) {
        // Unlike the Google Pay and Plaid handlers, this one keeps any stored stripeClientSecret.
        // The card row listeners clear it instead.
        paymentMethod = PaymentMethod.CREDIT_CARD;

        creditCardCheckBox.setChecked(true);

        creditCardLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundSchema8));

        creditCardDetailsLayout.expand(true);

        completePayment.setEnabled(true);

        paypalLayout.setBackgroundColor(Color.TRANSPARENT);
        googlePayLayout.setBackgroundColor(Color.TRANSPARENT);
        plaidLayout.setBackgroundColor(Color.TRANSPARENT);

        paypalDetailsLayout.collapse();
        plaidDetailsLayout.collapse();

        paypalCheckBox.setChecked(false);
        googlePayCheckBox.setChecked(false);
        plaidCheckBox.setChecked(false);
    }

    @OnClick(R.id.googlePayLayout)
    public void onGooglePayPressed(View view) {
        paymentMethod = PaymentMethod.GOOGLE_PAY;

        googlePayCheckBox.setChecked(true);

        googlePayLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundSchema8));

        completePayment.setEnabled(true);

        paypalLayout.setBackgroundColor(Color.TRANSPARENT);
        creditCardLayout.setBackgroundColor(Color.TRANSPARENT);
        plaidLayout.setBackgroundColor(Color.TRANSPARENT);

        paypalDetailsLayout.collapse();
        creditCardDetailsLayout.collapse();
        plaidDetailsLayout.collapse();

        paypalCheckBox.setChecked(false);
        creditCardCheckBox.setChecked(false);
        plaidCheckBox.setChecked(false);

        // The Google Pay secret is always fetched without a source, so any secret kept from
        // another method is dropped.
        stripeClientSecret = null;
    }

    @OnClick(R.id.plaidLayout)
    public void onPlaidPressed(View view) {
        paymentMethod = PaymentMethod.PLAID;

        plaidCheckBox.setChecked(true);

        plaidLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundSchema8));

        plaidDetailsLayout.expand(true);

        completePayment.setEnabled(true);

        paypalLayout.setBackgroundColor(Color.TRANSPARENT);
        googlePayLayout.setBackgroundColor(Color.TRANSPARENT);
        creditCardLayout.setBackgroundColor(Color.TRANSPARENT);

        paypalDetailsLayout.collapse();
        creditCardDetailsLayout.collapse();

        paypalCheckBox.setChecked(false);
        googlePayCheckBox.setChecked(false);
        creditCardCheckBox.setChecked(false);

        stripeClientSecret = null;
    }

    /**
     * Shows the empty card form and adds a selectable Add New Card row to the saved card list.
     */
    @OnClick(R.id.addNewCreditCard)
    public void onAddNewCreditCardPressed(View view) {
        addNewCreditCard.setVisibility(View.GONE);
        newCreditCardLayout.setVisibility(View.VISIBLE);

        View v = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
        TextView name = v.findViewById(R.id.name);
        ImageView logo = v.findViewById(R.id.logo);

        logo.setVisibility(View.GONE);

        name.setText("Add New Card");
        // The null tag makes onSavedCreditCardClick set selectedSavedCard to null, which sends
        // payment through handleNewCreditCard.
        v.setTag(null);

        v.setOnClickListener(onSavedCreditCardClick);

        savedCreditCardsLayout.addView(v);

        // Selecting the new row right away unchecks the saved card that was checked before.
        v.performClick();
    }

    @OnClick(R.id.addNewBankAccount)
    public void onAddNewBankAccountPressed(View view) {
        // The loading dialog is closed in onPlaidLinkTokenRetrieved on success or on failure.
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getPlaidLinkToken(this);
    }

    @Override
    public void onPlaidLinkTokenRetrieved(String linkToken, boolean success, String errorMessage) {
        if (success && linkToken != null) {
            // The dialog is hidden before Plaid Link opens so it does not stay behind the Link
            // screen.
            getDialogHelper().hideLoadingDialog();
            handlePlaid(linkToken);
            return;
        }
        getDialogHelper().hideLoadingDialogError(this, "Failed", errorMessage);
    }

    private void handlePlaid(String linkToken) {
        LinkTokenConfiguration config = new LinkTokenConfiguration.Builder()
                .token(linkToken)
                .build();
        // Plaid Link returns through onActivityResult, which passes the result to
        // linkResultHandler.
        Plaid.create(getApplication(), config).open(this);
    }

    @Override
    public void onBankAccountAdded(boolean success, String errorMessage) {
        // On success the payment info is loaded again so that the newly linked account can appear.
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Link Account Failed", errorMessage);
            return;
        }
        getDialogHelper().hideLoadingDialogSuccess(this, null,
                "Account has been linked");
        getPaymentInfo();
    }

    /**
     * Checks only the tapped row by comparing view identity. It stores that row's tag as the
     * selection, which is null for the Add New Card row.
     */
    View.OnClickListener onSavedCreditCardClick = v -> {
        for (int i = 0; i < savedCreditCardsLayout.getChildCount(); i++) {
            View view = savedCreditCardsLayout.getChildAt(i);
            ((DrawableCheckBox) view.findViewById(R.id.checkBox)).setChecked(view == v);
        }
        selectedSavedCard = (SavedCard) v.getTag();
        // A new card selection changes the source sent with the next secret request, so the old
        // secret is dropped.
        stripeClientSecret = null;
    };

    View.OnClickListener onBankAccountClick = v -> {
        for (int i = 0; i < bankAccountsLayout.getChildCount(); i++) {
            View view = bankAccountsLayout.getChildAt(i);
            ((DrawableCheckBox) view.findViewById(R.id.checkBox)).setChecked(view == v);
        }
        selectedBankAccount = (BankAccount) v.getTag();
        // Same pattern for bank account rows. The clicked row's BankAccount tag becomes
        // selectedBankAccount, which the PLAID branch sends as the source.
        stripeClientSecret = null;
    };

    View.OnClickListener onPaypalAccountClick = v -> {
        for (int i = 0; i < paypalAccountsLayout.getChildCount(); i++) {
            View view = paypalAccountsLayout.getChildAt(i);
            ((DrawableCheckBox) view.findViewById(R.id.checkBox)).setChecked(view == v);
        }
        selectedPaypalAccount = (PaypalAccount) v.getTag();
        // Same pattern for PayPal account rows. The selected account is read by the PAYPAL branch
        // of onCompletePaymentPressed.
        stripeClientSecret = null;
    };

    @OnClick(R.id.applyCoupon)
    public void onApplyCouponPressed(View view) {
    }

    /**
     * Runs twice on Stripe paths. The first pass asks for a client secret and returns.
     * onStripeClientSecretRetrieved stores the secret and calls this method again, and the second
     * pass confirms with Stripe.
     */
    @OnClick(R.id.completePayment)
    public void onCompletePaymentPressed(View view) {

        switch (paymentMethod) {
            case CREDIT_CARD:
                // The saved card id, or null for a new card, goes to the server as the source of
                // the secret.
                if (stripeClientSecret == null) {
                    getStripeClientSecret(
                            "stripe",
                            selectedSavedCard != null ? selectedSavedCard.getId() : null
                    );
                    return;
                }
                // Chosen on the second pass: a null selection reads the typed card form, otherwise
                // the saved card is charged.
                if (selectedSavedCard == null) {
                    handleNewCreditCard();
                }
                else {
                    handleSavedCreditCard();
                }
                break;
            case PAYPAL:
                if (selectedPaypalAccount != null) {
                    return;
                }
                getPayPalPaymentToken();
                break;
            case GOOGLE_PAY:
                if (stripeClientSecret == null) {
                    // Google Pay asks for a secret without a source. The card data comes later
                    // from the Google Pay sheet in handlePaymentSuccess.
                    getStripeClientSecret("stripe");
                    return;
                }
                loadGooglePay();
                break;
            // With no bank account selected, this starts linking one instead of paying. With an
            // account selected, a plaid secret request is sent with the account id.
            case PLAID: {
                if (selectedBankAccount == null) {
                    onAddNewBankAccountPressed(null);
                    return;
                }
                getStripeClientSecret("plaid", selectedBankAccount != null ?
                        selectedBankAccount.getId() : null);
                break;
            }
        }
    }

    private void getStripeClientSecret(String method) {
        getStripeClientSecret(method, null);
    }

    /**
     * method names the server-side flow, "stripe" or "plaid". source is a saved card or bank
     * account id, or null. The dialog shown here is closed in onStripeClientSecretRetrieved.
     */
    private void getStripeClientSecret(String method, Integer source) {
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getStripeClientSecret(phoneNumber, source, method
        , this);
    }

    @Override
    public void onStripeClientSecretRetrieved(String stripeClientSecret, boolean success,
                                              String errorMessage) {
        // For PLAID the secret itself is not used. A successful response goes straight to the
        // confirmation screen with PENDING_APPROVAL set.
        if (success && stripeClientSecret != null) {
            getDialogHelper().hideLoadingDialog();
            switch (paymentMethod) {
                case PLAID: {
                    Intent intent = new Intent(this, BuyNumberConfirmationActivity.class);
                    intent.putExtra("PHONE_NUMBER", phoneNumber);
                    intent.putExtra("PENDING_APPROVAL", true);
                    startActivity(intent);
                    finish();
                    break;
                }
                default:
                    // Storing the secret before calling again makes onCompletePaymentPressed take
                    // its confirm branch instead of requesting another secret.
                    this.stripeClientSecret = stripeClientSecret;
                    onCompletePaymentPressed(completePayment);
                    break;
            }
            return;
        }
        getDialogHelper().hideLoadingDialogError(this, "Failed", errorMessage);
    }

    /**
     * Reads the card form and validates in a fixed order: number, holder, month, expiry date, CVC.
     * The first failing field gets an error and null is returned. Each passed check clears its
     * field's error, so stale errors go away on a later attempt.
     */
    private CardParams getCardParams() {
        String number = cardNumber.getText().toString().trim();
        String holder = cardHolder.getText().toString().trim();
        int expiryMonth = 0;
        int expiryYear = 0;

        try {
            // The month is parsed before the year. If the month fails to parse, the year is never
            // parsed and both stay 0. If only the year fails, the parsed month is kept.
            expiryMonth = Integer.parseInt(this.expiryMonth.getText().toString());
            expiryYear = Integer.parseInt(this.expiryYear.getText().toString());
        } catch (Exception e) {
        }

        String cardCvc = cvv.getText().toString().trim();

        CardParams cardParams = new CardParams(
                number,
                expiryMonth,
                expiryYear,
                cardCvc,
                holder
        );

        // Card is built only to run Stripe's field checks. CardParams is what is actually returned
        // and charged.
        Card card = Card.create(number, expiryMonth, expiryYear, cardCvc);

        if (!card.validateNumber()) {
            cardNumber.setError("Invalid");
            return null;
        }
        cardNumber.setError(null);

        if (holder.isEmpty()) {
            cardHolder.setError("Required");
            return null;
        }
        cardHolder.setError(null);

        if (!card.validateExpMonth()) {
            this.expiryMonth.setError("Invalid");
            return null;
        }
        this.expiryMonth.setError(null);

        if (!card.validateExpiryDate()) {
            // An expired date marks both fields, because neither one alone is at fault.
            this.expiryMonth.setError("Expired");
            this.expiryYear.setError("Expired");
            return null;
        }
        this.expiryMonth.setError(null);
        this.expiryYear.setError(null);

        if (!card.validateCVC()) {
            cvv.setError("Invalid");
            return null;
        }
        cvv.setError(null);

        return cardParams;
    }

    // region NewCreditCard

    private void handleNewCreditCard() {
        // A null result means getCardParams already marked the bad field, so nothing is sent.
        CardParams cardParams = getCardParams();

        if (cardParams == null) {
            return;
        }

        // The Verifying dialog is closed by the Stripe result callback in onActivityResult.
        getDialogHelper().showLoadingDialog(this, "Verifying");

        PaymentMethodCreateParams paymentMethodParams =
                PaymentMethodCreateParams.createCard(cardParams);
        if (paymentMethodParams == null) {
            return;
        }

        ConfirmPaymentIntentParams confirmParams;

        // When save card is checked, the setup_future_usage off_session extra asks Stripe to keep
        // the card for later charges made without the user present.
        if (saveCreditCard.isChecked()) {
            Map<String, String> extraParams = new HashMap<>();
            extraParams.put("setup_future_usage", "off_session");

            confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                    paymentMethodParams,
                    stripeClientSecret,
                    null, false, extraParams
            );
        }
        else {
            confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                    paymentMethodParams,
                    stripeClientSecret
            );
        }

        // The outcome arrives in onActivityResult through stripe.onPaymentResult.
        stripe.confirmPayment(this, confirmParams);

    }

    // endregion

    // region SavedCreditCard

    private void handleSavedCreditCard() {
        if (saveCreditCard == null) {
            return;
        }

        getDialogHelper().showLoadingDialog(this, "Verifying");

        // Only the secret is passed. The saved card was sent as the source when the secret was
        // requested, so no card data is needed here.
        ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.create(
                stripeClientSecret
        );

        stripe.confirmPayment(this, confirmParams);
    }

    // endregion

    // region GooglePay

    private void possiblyShowGooglePayButton() {
        // The Google Pay row is always hidden here, which loadInfo relies on when it picks the
        // starting method.
        googlePayLayout.setVisibility(View.GONE);
    }

    private void loadGooglePay() {

        try {
            // The amount is converted to whole cents with truncation, so 12.5 becomes 1250 and any
            // fraction of a cent is dropped. An empty Optional ends the attempt without showing
            // anything.
            Optional<JSONObject> paymentDataRequestJson =
                    PaymentsUtil.getPaymentDataRequest((int) (paymentAmount * 100));
            if (!paymentDataRequestJson.isPresent()) {
                return;
            }
            PaymentDataRequest request =
                    PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());

            // Since loadPaymentData may show the UI asking the user to select a payment method, we use
            // AutoResolveHelper to wait for the user interacting with it. Once completed,
            // onActivityResult will be called with the result.
            if (request != null) {
                // The result comes back to onActivityResult with
                // GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE.
                AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(request),
                        this,
                        GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE);
            }
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Turns the Google Pay token into a Stripe PaymentMethod, then confirms it against
     * stripeClientSecret, which the first pass of onCompletePaymentPressed stored.
     */
    private void handlePaymentSuccess(PaymentData paymentData) {
        if (paymentData == null) {
            CLog.e(TAG, "null");
            return;
        }

        try {
            getDialogHelper().showLoadingDialog(this);

            PaymentMethodCreateParams paymentMethodParams =
                    PaymentMethodCreateParams.createFromGooglePay(
                            new JSONObject(paymentData.toJson())
                    );
            // The fully qualified Stripe type is needed because the enum PaymentMethod in this
            // class shadows the name.
            stripe.createPaymentMethod(paymentMethodParams,
                    new ApiResultCallback<com.stripe.android.model.PaymentMethod>() {
                @Override
                public void onSuccess(@NonNull com.stripe.android.model.PaymentMethod result) {
                    CLog.e(TAG, "onSuccess");
                    CLog.e(TAG, "createPaymentMethod: success");

                    ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                            result.id,
                            stripeClientSecret
                    );
                    // The outcome is delivered through onActivityResult like the card payments.
                    stripe.confirmPayment(NumberPaymentActivity.this, params);
                }

                @Override
                public void onError(@NonNull Exception e) {
                    getDialogHelper().hideLoadingDialogError(NumberPaymentActivity.this,
                            "Error Occurred", "Try again.");
                    CLog.e(TAG, e.getMessage(), e);
                }
            });
        } catch (Exception e) {
            getDialogHelper().hideLoadingDialogError(NumberPaymentActivity.this,
                    "Error Occurred", "Try again.");
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is given to the Plaid handler and to Stripe before the request code switch
        // below, so results for those libraries need no case of their own.
        linkResultHandler.onActivityResult(requestCode, resultCode, data);

        if (stripe != null) {
            stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(@NonNull PaymentIntentResult result) {
                    getDialogHelper().hideLoadingDialog();

                    PaymentIntent paymentIntent = result.getIntent();
                    StripeIntent.Status status = paymentIntent.getStatus();
                    // Only Succeeded goes to the confirmation screen. PENDING_APPROVAL tells that
                    // screen the number still awaits approval.
                    if (status == StripeIntent.Status.Succeeded) {
                        // Payment completed successfully
                        CLog.e(TAG, "Payment completed successfully");

                        Intent intent = new Intent(
                                NumberPaymentActivity.this,
                                BuyNumberConfirmationActivity.class
                        );
                        intent.putExtra("PHONE_NUMBER", phoneNumber);
                        intent.putExtra("PENDING_APPROVAL", true);
                        startActivity(intent);
                        finish();
                    }
                    else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                        // Payment failed – allow retrying using a different payment method
                        getDialogHelper().hideLoadingDialogError(NumberPaymentActivity.this,
                                "Failed",
                                paymentIntent.getLastPaymentError() != null ?
                                        paymentIntent.getLastPaymentError().getMessage() :
                                        "Please try again");
                        // RequiresPaymentMethod shows Stripe's last error message when there is
                        // one, otherwise a generic retry hint.
                        CLog.e(TAG, "Payment failed");
                    }
                    else {
                        // Any other status is shown by its name, and the user stays on this
                        // screen.
                        getDialogHelper().showErrorDialog(NumberPaymentActivity.this, "Payment Not Completed", String.valueOf(status));
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    getDialogHelper().hideLoadingDialogError(NumberPaymentActivity.this, "Failed",
                            e.getMessage());
                    CLog.e(TAG, "Payment error");
                    CLog.e(TAG, e.getMessage(), e);
                }
            });
        }

        switch (requestCode) {
            case GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The returned PaymentData goes to handlePaymentSuccess, which checks it
                        // for null.
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        handlePaymentSuccess(paymentData);
                        break;
                    case Activity.RESULT_CANCELED:
                        // Nothing to do here normally - the user simply cancelled without selecting a
                        // payment method.
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        // Only the status code is logged. No dialog is shown here.
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        // Log the status for debugging.
                        // Generally, there is no need to show an error to the user as the Google Payment API
                        // will do that.
                        CLog.e(TAG, String.format("Error code: %d", status.getStatusCode()));
                        break;
                    default:
                        // Do nothing.
                }
                break;
            case SCAN_CARD_REQUEST_CODE:
                // A cancelled scan returns no scan result, so the form is left as it was.
                if (data == null || !data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                    break;
                }
                CreditCard creditCard = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                cardNumber.setText(creditCard.cardNumber);
                cardHolder.setText(creditCard.cardholderName);
                cvv.setText(creditCard.cvv);
                // The month and year are ints, so they are turned into text for the fields. The
                // expiry check only marks the fields; getCardParams validates again at payment
                // time.
                expiryMonth.setText(creditCard.expiryMonth + "");
                expiryYear.setText(creditCard.expiryYear + "");
                if (!creditCard.isExpiryValid()) {
                    expiryMonth.setError("Expired");
                    expiryYear.setError("Expired");
                }
                break;
            case PAYPAL_CHECKOUT_REQUEST_CODE:
                // On RESULT_OK a result object is expected under PaypalCheckoutResult. A missing
                // one is reported to Crashlytics and the user stays on this screen.
                if (resultCode == Activity.RESULT_OK) {
                    PayPalCheckoutActivity.PaypalCheckoutResult paypalCheckoutResult =
                            (PayPalCheckoutActivity.PaypalCheckoutResult)
                                    data.getSerializableExtra(
                                            "PaypalCheckoutResult"
                                    );
                    if (paypalCheckoutResult == null) {
                        FirebaseCrashlytics.getInstance().recordException(
                                new Exception("Paypal subscribe is null although RESULT_OK")
                        );
                        return;
                    }

                    Intent intent = new Intent(
                            NumberPaymentActivity.this,
                            BuyNumberConfirmationActivity.class
                    );
                    intent.putExtra("PHONE_NUMBER", phoneNumber);
                    intent.putExtra("PENDING_APPROVAL", true);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Handles Plaid Link results sent on from onActivityResult. On success it links the chosen
     * account through PaymentManager, and the reply arrives in onBankAccountAdded. Exiting Link
     * does nothing.
     */
    private LinkResultHandler linkResultHandler = new LinkResultHandler(
            linkSuccess -> {
                // An empty account list means the user picked no account, so no request is sent.
                if (linkSuccess.getMetadata().getAccounts().isEmpty()) {
                    getDialogHelper().showErrorDialog(this, null, "Please select bank account");
                    return Unit.INSTANCE;
                }
                getDialogHelper().showLoadingDialog(this, "Verifying");
                // Only the first account in the metadata is linked, together with the public
                // token.
                AddBankAccountRequest request = new AddBankAccountRequest(
                        linkSuccess.getPublicToken(),
                        linkSuccess.getMetadata().getAccounts().get(0).getId()
                );
                new PaymentManager(this).addBankAccount(request, this);
                return Unit.INSTANCE;
            },
            linkExit -> Unit.INSTANCE
    );

    // region PayPal

    private void getPayPalPaymentToken() {
        // Despite the method name, this requests a checkout link for the number. The reply arrives
        // in onPayPalCheckoutLinkRetrieved.
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getPayPalCheckoutLinkForBuyNumber(phoneNumber, this);
    }

    @Override
    public void onPayPalCheckoutLinkRetrieved(String checkoutLink, boolean success,
                                              String errorMessage) {
        // A missing link or a failure closes the dialog with the server's error message.
        if (success && checkoutLink != null) {
            getDialogHelper().hideLoadingDialog();

            Intent intent = new Intent(this, PayPalCheckoutActivity.class);

            intent.putExtra("LINK", checkoutLink);
            // The checkout screen returns to onActivityResult under PAYPAL_CHECKOUT_REQUEST_CODE.
            intent.putExtra(
                    "PAYMENT_TYPE",
                    PayPalCheckoutActivity.PaymentType.SUBSCRIPTION
            );

            startActivityForResult(intent, PAYPAL_CHECKOUT_REQUEST_CODE);

            return;
        }

        getDialogHelper().hideLoadingDialogError(NumberPaymentActivity.this, "Failed",
                errorMessage);
    }

    @Override
    public void onPayPalPaymentTokenRetrieved(String payPalPaymentToken, boolean success,
                                              String errorMessage) {
        // A successful token opens the PayPal Checkout SDK. Otherwise the loading dialog turns
        // into an error.
        if (success && payPalPaymentToken != null) {
            getDialogHelper().hideLoadingDialog();
            openPayPal(payPalPaymentToken);
            return;
        }

        getDialogHelper().hideLoadingDialogError(NumberPaymentActivity.this, "Failed",
                errorMessage);
    }

    /**
     * Hands the server token to the PayPal SDK as the order. Only approval leaves this screen;
     * cancel and error are only logged.
     */
    private void openPayPal(String paymentToken) {
        PayPalCheckout.start(
                new CreateOrder() {
                    @Override
                    public void create(@NotNull CreateOrderActions createOrderActions) {
                        createOrderActions.set(paymentToken);
                    }
                },
                new OnApprove() {
                    @Override
                    public void onApprove(@NotNull Approval approval) {
                        // Approval opens the confirmation screen with PENDING_APPROVAL, like the
                        // other success paths.
                        Intent intent = new Intent(NumberPaymentActivity.this,
                                BuyNumberConfirmationActivity.class);
                        intent.putExtra("PHONE_NUMBER", phoneNumber);
                        intent.putExtra("PENDING_APPROVAL", true);
                        startActivity(intent);
                        finish();
                    }
                },
                new OnCancel() {
                    @Override
                    public void onCancel() {
                        // Buyer canceled the PayPal checkout.
                        CLog.e(TAG, "onCancel");
                    }
                },
                new OnError() {
                    @Override
                    public void onError(@NotNull ErrorInfo errorInfo) {
                        // An error occurred within the PayPal Checkout SDK.
                        CLog.e(TAG, "onError");
                    }
                });
    }

    // endregion

    @Override
    public void onPurchaseDone(int emails, int sms, int sync, boolean success,
                               String errorMessage) {
        // On success, the returned email, SMS and sync counts replace the stored balances, and a
        // refresh event is posted for other screens before the confirmation screen opens.
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Payment Failed", errorMessage);
            return;
        }
        getCApp().setEmailsBalance(emails);
        getCApp().setSmsBalance(sms);
        getCApp().setSyncBalance(sync);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_BALANCE));

        // The loading dialog stays open for 4000 ms before the confirmation screen is shown and
        // this screen finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialogHelper().hideLoadingDialog();

                Intent intent = new Intent(NumberPaymentActivity.this,
                        BuyNumberConfirmationActivity.class);
                // Unlike the other success paths, no PENDING_APPROVAL extra is added here.
                intent.putExtra("PHONE_NUMBER", phoneNumber);
                startActivity(intent);
                finish();
            }
        }, 4000);

    }

    /**
     * The payment choice on this screen. It is separate from Stripe's PaymentMethod model, which
     * is why that type is written with its full name in handlePaymentSuccess.
     */
    enum PaymentMethod {
        CREDIT_CARD,
        PAYPAL,
        GOOGLE_PAY,
        PLAID,
    }

}
