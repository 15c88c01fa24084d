/*
 * Runs the checkout screen for buying a credit package, letting the user pay by card, PayPal,
 * Google Pay or a linked bank account. On creation it reads the package, item count and amount
 * from the intent, checks Google Pay readiness and loads the user's saved payment data. It then
 * builds selectable rows for saved cards and PayPal accounts. The mode flag, the selected saved
 * item and the cached Stripe client secret together decide what the complete-payment button does.
 * Stripe-backed payments take two presses' worth of steps: the first fetches a client secret, and
 * its callback re-enters the button handler to confirm. Results from card scanning, Google Pay,
 * Plaid, Stripe and the PayPal checkout screen all come back through onActivityResult.
 */
package com.alvorix.app.BuyCredits;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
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
import networking.beans.ChargePackage;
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
 * Each implemented interface is a callback handed to PaymentManager, so every server request from
 * this screen reports back into one of the matching methods below.
 */
public class RechargePaymentActivity extends BaseActivity implements
        PaymentInfoRetrieved,
        PurchaseDone,
        PayPalPaymentTokenRetrieved,
        PayPalCheckoutLinkRetrieved,
        StripeClientSecretRetrieved,
        PlaidLinkTokenRetrieved,
        BankAccountAdded {

    /**
     * Intent extra keys the caller must fill: PACKAGE holds a serializable ChargePackage, which is
     * read without a null check. ITEMS_COUNT and PAYMENT_AMOUNT fall back to 0 when absent.
     */
    public static final String PACKAGE = "PACKAGE";
    public static final String ITEMS_COUNT = "ITEMS_COUNT";
    public static final String PAYMENT_AMOUNT = "PAYMENT_AMOUNT";

    @BindView(R.id.subtotal)
    TextView subtotal;
    @BindView(R.id.packageDetails)
    TextView packageDetails;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.coupon)
    EditText coupon;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.creditCardLayout)
    LinearLayout creditCardLayout;
    @BindView(R.id.creditCardCheckBox)
    DrawableCheckBox creditCardCheckBox;
    @BindView(R.id.creditCardError)
    TextView creditCardError;
    @BindView(R.id.creditCardDetailsLayout)
    ExpandableLayout creditCardDetailsLayout;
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
    @BindView(R.id.paypalLayout)
    LinearLayout paypalLayout;
    @BindView(R.id.paypalCheckBox)
    DrawableCheckBox paypalCheckBox;
    @BindView(R.id.paypalDetailsLayout)
    ExpandableLayout paypalDetailsLayout;
    @BindView(R.id.paypalError)
    TextView paypalError;
    @BindView(R.id.googlePayLayout)
    LinearLayout googlePayLayout;
    @BindView(R.id.googlePayCheckBox)
    DrawableCheckBox googlePayCheckBox;
    @BindView(R.id.plaidLayout)
    LinearLayout plaidLayout;
    @BindView(R.id.plaidCheckBox)
    DrawableCheckBox plaidCheckBox;
    @BindView(R.id.plaidDetailsLayout)
    ExpandableLayout plaidDetailsLayout;
    @BindView(R.id.plaidError)
    TextView plaidError;
    @BindView(R.id.completePayment)
    ShadowButton completePayment;
    @BindView(R.id.saveCreditCard)
    DrawableCheckBox saveCreditCard;
    @BindView(R.id.bankAccountsLayout)
    LinearLayout bankAccountsLayout;
    @BindView(R.id.addNewBankAccount)
    TextView addNewBankAccount;
    @BindView(R.id.savedCreditCardsLayout)
    LinearLayout savedCreditCardsLayout;
    @BindView(R.id.newCreditCardLayout)
    LinearLayout newCreditCardLayout;
    @BindView(R.id.addNewCreditCard)
    TextView addNewCreditCard;
    @BindView(R.id.paypalAccountsLayout)
    LinearLayout paypalAccountsLayout;
    @BindView(R.id.addNewPaypalAccount)
    TextView addNewPaypalAccount;

    /**
     * Package, count and amount are fixed at onCreate. The amount is only displayed; the server
     * requests send the package id and count instead.
     */
    ChargePackage chargePackage;
    int itemsCount;
    float paymentAmount;
    PaymentsClient paymentsClient;
    /**
     * Stripe client used to confirm card and Google Pay payment intents. Its results come back
     * through onActivityResult.
     */
    Stripe stripe;
    /**
     * Client secret of the current Stripe payment intent. Null means the next complete-payment
     * press must first request one. Every change of selected card, account or mode clears it, so a
     * secret is never reused for a different choice.
     */
    String stripeClientSecret;
    /**
     * Current mode, set only by the four row-press handlers. onCompletePaymentPressed and
     * onStripeClientSecretRetrieved both switch on it.
     */
    PaymentMethod paymentMethod = PaymentMethod.CREDIT_CARD;
    /**
     * The chosen saved items. A null value means the "new" row is selected, or that nothing has
     * been selected yet.
     */
    SavedCard selectedSavedCard = null;
    BankAccount selectedBankAccount = null;
    PaypalAccount selectedPaypalAccount = null;
    ArrayList<SavedCard> savedCards = new ArrayList<>();
    /**
     * Starts as an empty object so loadInfo has something to read before the first successful
     * response replaces it.
     */
    PaymentInfo paymentInfo = new PaymentInfo();
    //Codes
    private static final int SCAN_CARD_REQUEST_CODE = 300;
    /**
     * Request codes that onActivityResult uses to tell the Google Pay sheet and the PayPal
     * checkout screen apart from the card scanner.
     */
    private static final int GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE = 301;
    private static final int PAYPAL_CHECKOUT_REQUEST_CODE = 302;

    /**
     * Behaves like a radio group over the saved-card rows: only the tapped row's checkbox stays
     * checked. Its tag, a SavedCard or null for the "Add New Card" row, becomes the selection.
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
            // A secret fetched for a different card would confirm the wrong payment method, so it
            // is dropped and refetched on the next press.
            stripeClientSecret = null;
        }
    };

    /**
     * Same radio-group handling for bank-account rows. None are added by loadInfo, so this only
     * acts on rows added elsewhere in the layout.
     */
    View.OnClickListener onBankAccountClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < bankAccountsLayout.getChildCount(); i++) {
                View view = bankAccountsLayout.getChildAt(i);
                DrawableCheckBox checkBox = view.findViewById(R.id.checkBox);
                checkBox.setChecked(view == v);
            }

            selectedBankAccount = (BankAccount) v.getTag();
            stripeClientSecret = null;

        }
    };

    /**
     * Radio-group handling for PayPal rows. The trailing "New PayPal Account" row carries a null
     * tag, so choosing it clears selectedPaypalAccount.
     */
    View.OnClickListener onPaypalAccountClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < paypalAccountsLayout.getChildCount(); i++) {
                View view = paypalAccountsLayout.getChildAt(i);
                DrawableCheckBox checkBox = view.findViewById(R.id.checkBox);
                checkBox.setChecked(view == v);
            }

            selectedPaypalAccount = (PaypalAccount) v.getTag();
            stripeClientSecret = null;

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_payment);
        ButterKnife.bind(this);

        chargePackage = (ChargePackage) getIntent().getSerializableExtra(PACKAGE);
        itemsCount = getIntent().getIntExtra(ITEMS_COUNT, 0);
        paymentAmount = getIntent().getFloatExtra(PAYMENT_AMOUNT, 0f);

        // Stripe is configured before any payment call, and the Google Pay client must exist
        // before possiblyShowGooglePayButton queries readiness.
        PaymentConfiguration.init(this, "publishableKey");
        stripe = new Stripe(this, "YOUR_STRIPE_PUBLISHABLE_KEY");
        paymentsClient = PaymentsUtil.createPaymentsClient(this);

        // The readiness check is asynchronous, so the Google Pay row may still be hidden when
        // payment info arrives and loadInfo chooses a default mode.
        possiblyShowGooglePayButton();
        getPaymentInfo();
    }

    /**
     * Shows the full-screen load manager and asks the server for saved payment data. The retry
     * button calls this same method again, so a failed load can be repeated without leaving the
     * screen.
     */
    private void getPaymentInfo() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPaymentInfo();
            }
        });
        ((View) getLoadManager().getParent()).setVisibility(View.VISIBLE);
        getLoadManager().startProgress();
        PaymentManager paymentManager = new PaymentManager(this);
        paymentManager.getPaymentInfo(this);
    }

    /**
     * Success requires both the flag and a non-null object. Otherwise the load manager shows the
     * failure message with its retry button and the form stays covered.
     */
    @Override
    public void onPaymentInfoRetrieved(PaymentInfo paymentInfo, boolean isSuccess, String message) {
        if (isSuccess && paymentInfo != null) {
            getLoadManager().finishProgress(true);
            ((View) getLoadManager().getParent()).setVisibility(View.GONE);
            // The saved-card list is kept separately from paymentInfo because loadInfo iterates it
            // directly. A null list from the server would fail at its isEmpty check.
            this.savedCards = paymentInfo.getSavedCards();
            this.paymentInfo = paymentInfo;
            loadInfo();

        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * Rebuilds the summary and the saved-method lists from scratch and then picks a default mode.
     * It is called again after a bank account is linked, so removing old rows first keeps rows
     * from being duplicated.
     */
    private void loadInfo() {
        this.subtotal.setText(Util.getNumber(paymentAmount));
        this.total.setText(Util.getNumber(paymentAmount));
        this.packageDetails.setText(itemsCount + " " + chargePackage.getName());

        /** Saved Credit Cards **/
        boolean hasPaymentMethods = false;
        // Old rows are removed on every rebuild. The list stays hidden unless at least one saved
        // card exists.
        savedCreditCardsLayout.removeAllViews();
        savedCreditCardsLayout.setVisibility(View.GONE);
        if (!savedCards.isEmpty()) {
            // Ends up as the index of the last card flagged default, or 0 when none is. For
            // example, with cards A, B (default), C, the child count is 1 when B is added, so B's
            // row gets clicked.
            int checkedItemIndex = 0;
            for (SavedCard savedCard : savedCards) {
                View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
                TextView name = view.findViewById(R.id.name);
                ImageView logo = view.findViewById(R.id.logo);
                logo.setColorFilter(null);
                name.setText(savedCard.getName());
                view.setTag(savedCard);
                view.setOnClickListener(onSavedCreditCardClick);
                // getChildCount before addView equals the index the new row is about to take.
                if (savedCard.isDefault())
                    checkedItemIndex = savedCreditCardsLayout.getChildCount();
                savedCreditCardsLayout.addView(view);
            }
            // Clicking programmatically goes through onSavedCreditCardClick, so the checkbox,
            // selectedSavedCard and the cleared secret are all set just as a real tap would set
            // them.
            savedCreditCardsLayout.getChildAt(checkedItemIndex).performClick();
            savedCreditCardsLayout.setVisibility(View.VISIBLE);
            addNewCreditCard.setVisibility(View.VISIBLE);
            hasPaymentMethods = true;
            // With saved cards present, the manual entry form is hidden until the user presses
            // "add new card".
            newCreditCardLayout.setVisibility(View.GONE);
        }
        /** End Of Saved Credit Cards **/

        plaidLayout.setVisibility(View.GONE);

        /** Saved Paypal Accounts **/
        paypalAccountsLayout.removeAllViews();
        paypalAccountsLayout.setVisibility(View.GONE);
        // Each saved PayPal account becomes a row tagged with the account and showing its email.
        // Saved accounts count as existing payment methods when choosing the default mode.
        if (paymentInfo.getPaypalAccounts() != null && !paymentInfo.getPaypalAccounts().isEmpty()) {
            for (PaypalAccount paypalAccount : paymentInfo.getPaypalAccounts()) {

                View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
                TextView name = view.findViewById(R.id.name);
                ImageView logo = view.findViewById(R.id.logo);

                logo.setColorFilter(null);
                logo.setVisibility(View.GONE);
                name.setText(paypalAccount.getEmail());
                view.setTag(paypalAccount);
                view.setOnClickListener(onPaypalAccountClick);
                paypalAccountsLayout.addView(view);
            }
            addNewPaypalAccount.setVisibility(View.GONE);
            hasPaymentMethods = true;
        }

        // A "New PayPal Account" row with a null tag is always appended last, whether or not saved
        // accounts exist.
        View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
        TextView name = view.findViewById(R.id.name);
        ImageView logo = view.findViewById(R.id.logo);
        logo.setVisibility(View.GONE);
        name.setText("New PayPal Account");
        view.setTag(null);
        view.setOnClickListener(onPaypalAccountClick);
        paypalAccountsLayout.addView(view);

        // Selects the first row: the first saved account if any, otherwise the "new" row, which
        // leaves selectedPaypalAccount null.
        paypalAccountsLayout.getChildAt(0).performClick();
        paypalAccountsLayout.setVisibility(View.VISIBLE);
        /** End Of Saved Paypal Accounts **/


        if (hasPaymentMethods || googlePayLayout.getVisibility() != View.VISIBLE) {
            // Card mode is the default. Google Pay is preselected only when the user has no saved
            // cards or PayPal accounts and the Google Pay row is already visible.
            onCreditCardPressed(null);
        } else {
            onGooglePayPressed(null);
        }
    }

    /**
     * Opens the card.io scanner with expiry, CVV and holder name required and manual entry
     * suppressed. The scanned values are copied into the form in onActivityResult under
     * SCAN_CARD_REQUEST_CODE.
     */
    @OnClick(R.id.scanCard)
    public void onScanCardPressed(View view) {
        Intent scanIntent = new Intent(this, CardIOActivity.class);
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", true);
        scanIntent.putExtra("io.card.payment.requireCardholderName", true);
        scanIntent.putExtra("io.card.payment.keepApplicationTheme", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.hideLogo", true);

        startActivityForResult(scanIntent, SCAN_CARD_REQUEST_CODE);
    }

    /**
     * Opens the shared container activity on its transactions fragment, chosen through the
     * FRAGMENT_TYPE extra.
     */
    @OnClick(R.id.viewTransactions)
    public void onViewTransactionsPressed(View view) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.TRANSACTIONS);
        startActivity(intent);
    }

    /**
     * Each of the four mode handlers highlights and checks its own row, expands its own details
     * panel and enables the pay button. It also clears the background, checkbox and panel of the
     * other three, so only one mode appears selected at a time.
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

    /**
     * Also called with a null view from loadInfo, which is harmless because the view argument is
     * never read.
     */
    @OnClick(R.id.creditCardLayout)
    public void onCreditCardPressed(View view) {
        paymentMethod = PaymentMethod.CREDIT_CARD;
        stripeClientSecret = null;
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

    /**
     * Google Pay has no details panel, so all three other panels are collapsed here.
     */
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
        // Google Pay, card and Plaid clear the cached secret when selected, so a secret fetched for
        // another mode is not reused. PayPal selection relies on the row click handlers for
        // this instead.
        stripeClientSecret = null;
    }

    /**
     * Plaid mode represents paying from a linked bank account through the server.
     */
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
     * Reveals the manual card form and appends an "Add New Card" row tagged null. Hiding the
     * button keeps a second such row from being added.
     */
    @OnClick(R.id.addNewCreditCard)
    public void onAddNewCreditCardPressed(View view) {
        addNewCreditCard.setVisibility(View.GONE);
        newCreditCardLayout.setVisibility(View.VISIBLE);

        View view1 = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
        TextView name = view1.findViewById(R.id.name);
        ImageView logo = view1.findViewById(R.id.logo);
        logo.setVisibility(View.GONE);
        name.setText("Add New Card");
        view1.setTag(null);
        view1.setOnClickListener(onSavedCreditCardClick);
        savedCreditCardsLayout.addView(view1);

        // Selecting the new row sets selectedSavedCard to null and clears the secret. The next
        // payment attempt therefore goes through handleNewCreditCard with a secret fetched without
        // a card id.
        view1.performClick();
    }

    /**
     * Linking a bank account first needs a Plaid link token from the server, which arrives in
     * onPlaidLinkTokenRetrieved.
     */
    @OnClick(R.id.addNewBankAccount)
    public void onAddNewBankAccountPressed(View view) {
        getDialogHelper().showLoadingDialog(this);
        PaymentManager paymentManager = new PaymentManager(this);
        paymentManager.getPlaidLinkToken(this);
    }

    /**
     * A missing token counts as failure even when success is true. The loading dialog is swapped
     * for an error dialog in that case.
     */
    @Override
    public void onPlaidLinkTokenRetrieved(String token, boolean success, String message) {
        if (success && token != null) {
            getDialogHelper().hideLoadingDialog();
            handlePlaid(token);
        } else {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
        }

    }

    /**
     * Receives the outcome of the Plaid Link flow. It only fires because onActivityResult forwards
     * every result to it. Exiting Link without success does nothing.
     */
    private LinkResultHandler linkResultHandler = new LinkResultHandler(
            success -> {
                // The user must have picked at least one account. Only the first picked account's
                // id is sent with the public token to be attached on the server.
                if (success.getMetadata().getAccounts().isEmpty()) {
                    getDialogHelper().showErrorDialog(this, null, "Please select bank account");
                } else {
                    getDialogHelper().showLoadingDialog(this, "Verifying");
                    // The server answers through onBankAccountAdded, which closes the "Verifying"
                    // dialog.
                    AddBankAccountRequest params = new AddBankAccountRequest(success.getPublicToken(), success.getMetadata().getAccounts().get(0).getId());
                    PaymentManager paymentManager = new PaymentManager(this);
                    paymentManager.addBankAccount(params, this);

                }
                return Unit.INSTANCE;
            },
            exit -> {
                return Unit.INSTANCE;
            }
    );

    /**
     * Opens Plaid Link with the server-issued token. The result returns through onActivityResult
     * to linkResultHandler.
     */
    private void handlePlaid(String linkToken) {
        LinkTokenConfiguration linkTokenConfiguration = new LinkTokenConfiguration.Builder()
                .token(linkToken)
                .build();

        Plaid.create(getApplication(), linkTokenConfiguration).open(this);
    }

    /**
     * On success the whole payment info is reloaded, which rebuilds the lists through loadInfo.
     */
    @Override
    public void onBankAccountAdded(boolean success, String message) {
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Link Account Failed", message);
        } else {
            getDialogHelper().hideLoadingDialogSuccess(this, null, "Account has been linked");
            getPaymentInfo();
        }
    }

    /**
     * Entry point for the pay button, also re-entered from onStripeClientSecretRetrieved once a
     * secret is cached. The first pass in card and Google Pay modes fetches a secret; the second
     * pass does the actual confirmation.
     */
    @OnClick(R.id.completePayment)
    public void onCompletePaymentPressed(View view) {
        switch (paymentMethod) {
            // A hosted PayPal checkout is requested from the server, with or without a saved
            // account selected, as the server charges PayPal only through its checkout.
            case PAYPAL:
                getPayPalPaymentToken();
                break;

            case CREDIT_CARD:
                // For a saved card, its id is sent so the server can attach that card to the new
                // payment intent.
                if (stripeClientSecret == null) {
                    getStripeClientSecret("stripe", selectedSavedCard != null ? selectedSavedCard.getId() : null);
                } else {
                    // A null selection means the new-card form is used; otherwise the intent is
                    // confirmed with the card already attached.
                    if (selectedSavedCard == null)
                        handleNewCreditCard();
                    else
                        handleSavedCreditCard();
                }
                break;

            // Google Pay always asks for a secret without a saved method id, then opens the Google
            // Pay sheet on the second pass.
            case GOOGLE_PAY:
                if (stripeClientSecret == null) {
                    getStripeClientSecret("stripe");
                } else {
                    loadGooglePay();
                }
                break;

            // With a bank account selected, the server charges it directly, using "plaid" as the
            // account type. With none selected, pressing pay starts the account-linking flow
            // instead.
            case PLAID:
                if (selectedBankAccount != null) {
                    getStripeClientSecret("plaid", selectedBankAccount != null ? selectedBankAccount.getId() : null);
                } else {
                    onAddNewBankAccountPressed(null);
                }

                break;
        }
    }

    /**
     * Convenience overload for requests that carry no saved payment method id.
     */
    private void getStripeClientSecret(String account_type) {
        getStripeClientSecret(account_type, null);
    }

    /**
     * Shows a loading dialog that onStripeClientSecretRetrieved later closes, either on success or
     * with an error.
     */
    private void getStripeClientSecret(String account_type, Integer customerSavedPaymentId) {
        getDialogHelper().showLoadingDialog(this);
        PaymentManager paymentManager = new PaymentManager(this);
        paymentManager.getStripeClientSecret(chargePackage.getId(), itemsCount, customerSavedPaymentId, account_type, this);
    }

    /**
     * On success the loading dialog closes and the next step depends on the current mode. A null
     * secret is treated as failure.
     */
    @Override
    public void onStripeClientSecretRetrieved(String clientSecret, boolean success, String message) {
        if (success && clientSecret != null) {
            getDialogHelper().hideLoadingDialog();
            switch (paymentMethod) {
                // For a bank charge the server has already started the payment, so the secret is
                // not kept. The user goes straight to the confirmation screen marked as pending
                // approval, and this screen closes.
                case PLAID:
                    Intent intent = new Intent(this, PaymentConfirmationActivity.class);
                    intent.putExtra("PACKAGE", chargePackage);
                    intent.putExtra("ITEMS_COUNT", itemsCount);
                    intent.putExtra("PENDING_APPROVAL", true);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    // Caching the secret before re-entering the button handler makes the second
                    // pass take the confirm branch instead of fetching again.
                    stripeClientSecret = clientSecret;
                    onCompletePaymentPressed(completePayment);
                    break;
            }
        } else {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
        }
    }

    /**
     * Reads the card form and validates it in a fixed order: number, holder, expiry month, expiry
     * date, then CVC. The first failure marks that field and returns null; every field that passes
     * has its earlier error cleared.
     */
    private CardParams getCardParams() {
        String newCardNumber = cardNumber.getText().toString().trim();
        String newCardHolder = cardHolder.getText().toString().trim();
        int newCardExpiryMonth = 0, newCardExpiryYear = 0;
        // Unparseable month or year leaves the value at 0. A month of 0 then fails
        // validateExpMonth, so bad text is reported as an invalid month.
        try {
            newCardExpiryMonth = Integer.parseInt(expiryMonth.getText().toString());
            newCardExpiryYear = Integer.parseInt(expiryYear.getText().toString());
        } catch (Exception e) {
        }
        String newCardCVV = cvv.getText().toString().trim();
        CardParams cardParams = new CardParams(newCardNumber, newCardExpiryMonth, newCardExpiryYear, newCardCVV, newCardHolder);
        Card card = Card.create(newCardNumber, newCardExpiryMonth, newCardExpiryYear, newCardCVV);

        if (!card.validateNumber()) {
            cardNumber.setError("Invalid");
            return null;
        } else {
            cardNumber.setError(null);
        }

        if (newCardHolder.isEmpty()) {
            cardHolder.setError("Required");
            return null;
        } else
            cardHolder.setError(null);

        if (!card.validateExpMonth()) {
            expiryMonth.setError("Invalid");
            return null;
        } else
            expiryMonth.setError(null);

        if (!card.validateExpiryDate()) {
            expiryMonth.setError("Expired");
            expiryYear.setError("Expired");
            return null;
        } else {
            expiryMonth.setError(null);
            expiryYear.setError(null);
        }

        if (!card.validateCVC()) {
            cvv.setError("Invalid");
            return null;
        } else
            cvv.setError(null);

        return cardParams;
    }

    /**
     * Confirms the cached payment intent with the typed card. Stripe reports the outcome through
     * onActivityResult, which closes the "Verifying" dialog or shows the error.
     */
    private void handleNewCreditCard() {
        CardParams cardParams = getCardParams();
        if (cardParams == null)
            return;

        getDialogHelper().showLoadingDialog(this, "Verifying");
        PaymentMethodCreateParams paymentMethodCreateParams = PaymentMethodCreateParams.createCard(cardParams);

        if (paymentMethodCreateParams != null) {
            ConfirmPaymentIntentParams confirmPaymentIntentParams;
            // When "save card" is ticked, setup_future_usage=off_session is passed so Stripe keeps
            // the card attached for later charges without the user present.
            if (saveCreditCard.isChecked()) {
                Map<String, String> extras = new HashMap<>();
                extras.put("setup_future_usage", "off_session");
                confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(paymentMethodCreateParams, stripeClientSecret, null, false, extras);
            } else {
                confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(paymentMethodCreateParams, stripeClientSecret);

            }
            stripe.confirmPayment(this, confirmPaymentIntentParams);
        }
    }

    /**
     * The saved card is already attached to the intent on the server through the id sent with the
     * secret request, so only the client secret is confirmed.
     */
    private void handleSavedCreditCard() {
        if (saveCreditCard == null)
            return;
        getDialogHelper().showLoadingDialog(this, "Verifying");
        ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.create(stripeClientSecret);
        stripe.confirmPayment(this, params);
    }

    /**
     * Asks Google Pay whether this device and account can pay. The Google Pay row starts hidden
     * and stays so when the request JSON cannot be built or the check fails.
     */
    private void possiblyShowGooglePayButton() {
        Optional<JSONObject> isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();
        if (!isReadyToPayJson.isPresent()) {
            return;
        }

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        IsReadyToPayRequest request =
                IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
        // The listener is bound to this activity, so it is dropped if the activity stops before
        // the task completes.
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(this,
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
                            googlePayLayout.setVisibility(View.VISIBLE);
                        } else if (task.getException() != null) {
                            // Handle error when evaluating readiness to pay
                            CLog.e("isReadyToPay failed", task.getException().getMessage(), task.getException());
                        }
                    }
                });
    }

    /**
     * Opens the Google Pay sheet for the package price times item count, scaled by 100 and
     * rounded to an int. For example, a price of 2.5 and 4 items gives 1000. The payer's choice
     * comes back under GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE.
     */
    private void loadGooglePay() {
        try {
            // The amount is computed from the package price, not from the paymentAmount shown in
            // the summary.
            Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(Math.round(chargePackage.getPrice() * (float) itemsCount * 100.0f));
            if (!paymentDataRequestJson.isPresent())
                return;

            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());

            if (request != null) {
                AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request),
                        this, GOOGLE_PAY_PAYMENT_DATA_REQUEST_CODE);
            }
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * PaymentData response object contains the payment information, as well as any additional
     * requested information, such as billing and shipping address.
     *
     * @param paymentData A response object returned by Google after a payer approves payment.
     */
    private void handlePaymentSuccess(PaymentData paymentData) {
        // Turns the Google Pay token into a Stripe payment method, then confirms the cached intent
        // with it. The final result returns through onActivityResult's Stripe callback.
        if (paymentData == null) {
            CLog.e(TAG, "null");
            return;
        }
        try {
            getDialogHelper().showLoadingDialog(this);

            PaymentMethodCreateParams params = PaymentMethodCreateParams.createFromGooglePay(new JSONObject(paymentData.toJson()));
            stripe.createPaymentMethod(params, new ApiResultCallback<com.stripe.android.model.PaymentMethod>() {
                @Override
                public void onSuccess(com.stripe.android.model.PaymentMethod paymentMethod) {
                    CLog.e(TAG, "onSuccess");
                    CLog.e(TAG, "createPaymentMethod: success");
                    // This callback runs after the activity resumed from the Google Pay sheet, so
                    // it depends on stripeClientSecret still holding the secret cached before
                    // loadGooglePay.
                    ConfirmPaymentIntentParams confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethod.id, stripeClientSecret);
                    stripe.confirmPayment(RechargePaymentActivity.this, confirmPaymentIntentParams);
                }

                @Override
                public void onError(@NonNull Exception e) {
                    getDialogHelper().hideLoadingDialogError(RechargePaymentActivity.this, "Error Occurred", "Try again.");
                    CLog.e(TAG, e.getMessage(), e);
                }
            });


        } catch (Exception e) {
            getDialogHelper().hideLoadingDialogError(this, "Error Occurred", "Try again.");
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Every result is handed to Plaid and Stripe first; each library ignores request codes it did
     * not start. The card scanner, Google Pay and PayPal checkout results are then matched by
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        linkResultHandler.onActivityResult(requestCode, resultCode, data);

        // Stripe's callback decides the outcome of card and Google Pay confirmations. Success
        // leads to the confirmation screen marked pending approval. When the intent needs a new
        // payment method, the last error message is shown.
        if (stripe != null) {
            stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(@NonNull PaymentIntentResult result) {
                    getDialogHelper().hideLoadingDialog();
                    PaymentIntent paymentIntent = result.getIntent();
                    StripeIntent.Status status = paymentIntent.getStatus();
                    if (status == StripeIntent.Status.Succeeded) {
                        // Payment completed successfully
                        CLog.e(TAG, "Payment completed successfully");

                        Intent intent = new Intent(RechargePaymentActivity.this, PaymentConfirmationActivity.class);
                        intent.putExtra("PACKAGE", chargePackage);
                        intent.putExtra("ITEMS_COUNT", itemsCount);
                        intent.putExtra("PENDING_APPROVAL", true);
                        startActivity(intent);
                        finish();

                    } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                        // Payment failed – allow retrying using a different payment method
                        getDialogHelper().hideLoadingDialogError(RechargePaymentActivity.this, "Failed", paymentIntent.getLastPaymentError() != null ? paymentIntent.getLastPaymentError().getMessage() : "Please try again");
                        CLog.e(TAG, "Payment failed");
                    } else {
                        getDialogHelper().showErrorDialog(RechargePaymentActivity.this, "Payment Not Completed", String.valueOf(status));
                    }

                }

                @Override
                public void onError(@NonNull Exception e) {
                    getDialogHelper().hideLoadingDialogError(RechargePaymentActivity.this, "Failed", e.getMessage());
                    CLog.e(TAG, "Payment error");
                    CLog.e(TAG, e.getMessage(), e);
                    // Payment request failed – allow retrying using the same payment method
                }
            });
        }

        // Copies the scanned card into the form. An expired scan still fills the fields but marks
        // both expiry boxes, and getCardParams re-checks everything before any payment.
        if (requestCode == SCAN_CARD_REQUEST_CODE) {
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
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
            // RESULT_OK carries the payment data. A cancel needs no handling, and for an error
            // only the status code is logged.
            switch (resultCode) {
                case RESULT_OK:
                    handlePaymentSuccess(PaymentData.getFromIntent(data));
                    break;
                case RESULT_CANCELED:
                    // Nothing to do here normally - the user simply cancelled without selecting a
                    // payment method.
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    CLog.e(TAG, String.format("Error code: %d", status.getStatusCode()));
                    break;
                default:
                    // Do nothing.
            }
        }

        // The PayPal screen returns its outcome as a serializable extra. A RESULT_OK with no
        // result is reported to Crashlytics instead of being processed; otherwise the server is
        // asked to process it.
        if (requestCode == PAYPAL_CHECKOUT_REQUEST_CODE && resultCode == RESULT_OK) {
            PayPalCheckoutActivity.PaypalCheckoutResult result = (PayPalCheckoutActivity.PaypalCheckoutResult) data.getSerializableExtra("PaypalCheckoutResult");
            if (result == null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Paypal checkout is null although RESULT_OK"));
            } else {
                getDialogHelper().showLoadingDialog(this, "Processing");
                PaymentManager paymentManager = new PaymentManager(this);
                paymentManager.processPaypalCheckout(result, this);
            }

        }


    }

    /**
     * Requests a hosted checkout link for this package and count; the answer arrives in
     * onPayPalCheckoutLinkRetrieved.
     */
    private void getPayPalPaymentToken() {
        getDialogHelper().showLoadingDialog(this);
        PaymentManager paymentManager = new PaymentManager(this);
        paymentManager.getPayPalCheckoutLink(chargePackage.getId(), itemsCount, this);
    }

    /**
     * Opens PayPalCheckoutActivity on the link, and its result comes back under
     * PAYPAL_CHECKOUT_REQUEST_CODE. A null link is treated as failure.
     */
    @Override
    public void onPayPalCheckoutLinkRetrieved(String link, boolean success, String message) {
        if (success && link != null) {
            getDialogHelper().hideLoadingDialog();
            Intent payPalCheckoutIntent = new Intent(this, PayPalCheckoutActivity.class);
            payPalCheckoutIntent.putExtra("LINK", link);
            startActivityForResult(payPalCheckoutIntent, PAYPAL_CHECKOUT_REQUEST_CODE);
        } else {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
        }
    }

    /**
     * Token-based alternative to the hosted link: a valid token starts the native PayPal checkout
     * through openPayPal.
     */
    @Override
    public void onPayPalPaymentTokenRetrieved(String paymentToken, boolean success, String message) {
        if (success && paymentToken != null) {
            getDialogHelper().hideLoadingDialog();
            openPayPal(paymentToken);
        } else {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
        }
    }

    /**
     * Starts the PayPal SDK checkout, using the server token as the order id. Approval alone moves
     * the user to the confirmation screen marked pending approval; cancel and error are only
     * logged.
     */
    private void openPayPal(String paymentToken) {
        PayPalCheckout.start(new CreateOrder() {
            @Override
            public void create(@NotNull CreateOrderActions createOrderActions) {
                createOrderActions.set(paymentToken);
            }
        }, new OnApprove() {
            @Override
            public void onApprove(@NotNull Approval approval) {
                Intent intent = new Intent(RechargePaymentActivity.this, PaymentConfirmationActivity.class);
                intent.putExtra("PACKAGE", chargePackage);
                intent.putExtra("ITEMS_COUNT", itemsCount);
                intent.putExtra("PENDING_APPROVAL", true);
                startActivity(intent);
                finish();
            }
        }, new OnCancel() {
            @Override
            public void onCancel() {
                CLog.e(TAG, "onCancel");
            }
        }, new OnError() {
            @Override
            public void onError(@NotNull ErrorInfo errorInfo) {
                CLog.e(TAG, "onError");
            }
        });


    }

    @OnClick(R.id.applyCoupon)
    public void onApplyCouponPressed(View view) {

    }

    /**
     * Called when the server finishes a purchase. On failure the loading dialog becomes an error
     * and the balances stay unchanged.
     */
    @Override
    public void onPurchaseDone(int emailsBalance, int smsBalance, int callingBalance, boolean isSuccess, String message) {
        if (!isSuccess) {
            getDialogHelper().hideLoadingDialogError(this, "Payment Failed", message);
            return;
        }
        // The new balances are stored on the application object, and a MessageEvent with code 1 is
        // posted on the default EventBus so other subscribed screens can refresh.
        getCApp().setEmailsBalance(emailsBalance);
        getCApp().setSmsBalance(smsBalance);
        getCApp().setSyncBalance(callingBalance);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_BALANCE));

        // Waits 4000 ms with the loading dialog still up, then opens the confirmation screen
        // without the pending-approval flag, since the purchase is already complete.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialogHelper().hideLoadingDialog();
                Intent intent = new Intent(RechargePaymentActivity.this, PaymentConfirmationActivity.class);
                intent.putExtra("PACKAGE", chargePackage);
                intent.putExtra("ITEMS_COUNT", itemsCount);
                startActivity(intent);
                finish();
            }
        }, 4000);
    }

    /**
     * The four payment modes the screen switches between. Only the row-press handlers assign it.
     */
    enum PaymentMethod {
        CREDIT_CARD,
        PAYPAL,
        GOOGLE_PAY,
        PLAID
    }

}
