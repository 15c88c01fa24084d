/*
 * Payment settings: the ways the user pays (saved cards, PayPal accounts, linked bank accounts)
 * and the accounts the user is paid into (Stripe Connect, PayPal). It loads the user's payment
 * info and lists each saved method; a tap on one offers to remove it. A card is added by
 * confirming a Stripe setup intent the server creates; PayPal and Stripe accounts are connected
 * through their pages (ConnectStripeActivity, ConnectPaypalActivity, LinkPayPalActivity), a bank
 * account through the bank link. Whenever something was added, the result is RESULT_OK, so a
 * caller that opened this screen for a result (SelectCardDialog) reloads its cards. The
 * SCROLL_TO_END extra scrolls to the payout accounts at the bottom.
 */
package com.alvorix.app.BuyCredits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.plaid.link.Plaid;
import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkResultHandler;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import global.CustomViews.ShadowButton;

import helpers.CLog;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;

import kotlin.Unit;

import networking.beans.BankAccount;
import networking.beans.PaymentInfo;
import networking.beans.PaypalAccount;
import networking.beans.SavedCard;
import networking.interfaces.BankAccountAdded;
import networking.interfaces.BankAccountDeleted;
import networking.interfaces.CardRemoved;
import networking.interfaces.PayPalAccountDeleted;
import networking.interfaces.PayPalLinkRetrieved;
import networking.interfaces.PayPalLinked;
import networking.interfaces.PaymentInfoRetrieved;
import networking.interfaces.PaypalAccountConnected;
import networking.interfaces.PaypalAccountLinkRetrieved;
import networking.interfaces.PlaidLinkTokenRetrieved;
import networking.interfaces.StripeAccountLinkRetrieved;
import networking.interfaces.StripeClientSecretRetrieved;
import networking.managers.PaymentManager;
import networking.queries.AddBankAccountRequest;
import networking.queries.ConnectPayPalRequest;
import networking.queries.LinkPayPalRequest;

public class PaymentSettingsActivity extends BaseActivity implements
        PaymentInfoRetrieved,
        StripeClientSecretRetrieved,
        CardRemoved,
        StripeAccountLinkRetrieved,
        PaypalAccountLinkRetrieved,
        PaypalAccountConnected,
        PayPalLinkRetrieved,
        PayPalLinked,
        PayPalAccountDeleted,
        PlaidLinkTokenRetrieved,
        BankAccountAdded,
        BankAccountDeleted {

    public static final String SCROLL_TO_END = "SCROLL_TO_END";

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
    @BindView(R.id.savedCreditCardsLayout)
    LinearLayout savedCreditCardsLayout;
    @BindView(R.id.creditCardError)
    TextView creditCardError;
    @BindView(R.id.addNewCreditCard)
    View addNewCreditCard;
    @BindView(R.id.addCreditCardLayout)
    View addCreditCardLayout;
    @BindView(R.id.paypalAccountsLayout)
    LinearLayout paypalAccountsLayout;
    @BindView(R.id.bankAccountsLayout)
    LinearLayout bankAccountsLayout;
    @BindView(R.id.connectStripe)
    ShadowButton connectStripe;
    @BindView(R.id.connectPaypal)
    ShadowButton connectPaypal;
    @BindView(R.id.completeStripeConnectInfo)
    ShadowButton completeStripeConnectInfo;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private static final int SCAN_CARD_REQUEST_CODE = 300;
    private static final int CONNECT_STRIPE_REQUEST_CODE = 310;
    private static final int CONNECT_PAYPAL_REQUEST_CODE = 311;
    private static final int LINK_PAYPAL_REQUEST_CODE = 312;

    Stripe stripe;
    PaymentInfo paymentInfo;
    boolean scrollToEnd;

    /**
     * Reads the scroll flag before the first load, so that load can jump to the payout accounts;
     * the form and its error text start hidden until the user asks to add a card.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_settings);
        ButterKnife.bind(this);

        scrollToEnd = getIntent().getBooleanExtra(SCROLL_TO_END, false);

        PaymentConfiguration.init(this, "publishableKey");
        stripe = new Stripe(this, "YOUR_STRIPE_PUBLISHABLE_KEY");

        addCreditCardLayout.setVisibility(View.GONE);
        creditCardError.setVisibility(View.GONE);
        getPaymentInfo();
    }

    /**
     * Shows the screen's progress state and requests the payment info, whose reply comes back in
     * onPaymentInfoRetrieved. The retry listener calls this method again, so a failed load can be
     * repeated from the error state. Every add and remove path calls this again to redraw from the
     * server's data instead of editing rows locally.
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
        // A successful reply with no body is handled as a failure, so loadInfo never runs with a
        // null paymentInfo.
        if (isSuccess && paymentInfo != null) {
            getLoadManager().finishProgress(true);
            this.paymentInfo = paymentInfo;
            loadInfo();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    /**
     * Rebuilds the three method lists from paymentInfo. Each list is emptied first, so a reload
     * after an add or remove does not duplicate rows. Each row's click captures its own item, so
     * removal sends that item's id.
     */
    private void loadInfo() {
        savedCreditCardsLayout.removeAllViews();
        if (paymentInfo.getSavedCards() != null)
            for (final SavedCard savedCard : paymentInfo.getSavedCards())
                addRow(savedCreditCardsLayout, savedCard.getName() + (savedCard.isDefault() ? " (default)" : ""), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmRemove(savedCard.getName(), new Runnable() {
                            @Override
                            public void run() {
                                new PaymentManager(PaymentSettingsActivity.this).removeCard(savedCard.getId(), PaymentSettingsActivity.this);
                            }
                        });
                    }
                });
        // A section with no rows is hidden rather than shown empty; the same rule is applied to
        // the PayPal and bank lists.
        savedCreditCardsLayout.setVisibility(savedCreditCardsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        paypalAccountsLayout.removeAllViews();
        if (paymentInfo.getPaypalAccounts() != null)
            for (final PaypalAccount paypalAccount : paymentInfo.getPaypalAccounts())
                addRow(paypalAccountsLayout, paypalAccount.getEmail(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmRemove(paypalAccount.getEmail(), new Runnable() {
                            @Override
                            public void run() {
                                new PaymentManager(PaymentSettingsActivity.this).removePayPalAccount(paypalAccount.getId(), PaymentSettingsActivity.this);
                            }
                        });
                    }
                });
        paypalAccountsLayout.setVisibility(paypalAccountsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // A bank row reads "bank name - account name", or only the account name when the bank name
        // is null. The remove prompt always uses the account name.
        bankAccountsLayout.removeAllViews();
        if (paymentInfo.getBankAccounts() != null)
            for (final BankAccount bankAccount : paymentInfo.getBankAccounts())
                addRow(bankAccountsLayout, (bankAccount.getBankName() != null ? bankAccount.getBankName() + " - " : "") + bankAccount.getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmRemove(bankAccount.getName(), new Runnable() {
                            @Override
                            public void run() {
                                new PaymentManager(PaymentSettingsActivity.this).removeBankAccount(bankAccount.getId(), PaymentSettingsActivity.this);
                            }
                        });
                    }
                });
        bankAccountsLayout.setVisibility(bankAccountsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // Stripe Connect: connect first, then finish the account's details on Stripe's page.
        connectStripe.setVisibility(paymentInfo.isStripeConnected() ? View.GONE : View.VISIBLE);
        // PayPal has a single state: the connect button is shown only until an account is
        // connected.
        completeStripeConnectInfo.setVisibility(paymentInfo.isStripeConnected() && !paymentInfo.isStripeConnectCompleted() ? View.VISIBLE : View.GONE);
        connectPaypal.setVisibility(paymentInfo.isPaypalConnected() ? View.GONE : View.VISIBLE);

        // The flag is cleared so only the first successful load scrolls; reloads after adding or
        // removing keep the user's place. The scroll is posted so it runs after the new rows are
        // laid out and the full height is known.
        if (scrollToEnd) {
            scrollToEnd = false;
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Inflates one saved-method row. The check box is hidden because rows here only offer removal,
     * and the logo's color filter is cleared so it shows its own colors.
     */
    private void addRow(LinearLayout layout, String title, View.OnClickListener onClickListener) {
        View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
        TextView name = view.findViewById(R.id.name);
        ImageView logo = view.findViewById(R.id.logo);
        view.findViewById(R.id.checkBox).setVisibility(View.GONE);
        logo.setColorFilter(null);
        name.setText(title);
        view.setOnClickListener(onClickListener);
        layout.addView(view);
    }

    /**
     * Asks before removing. On confirm the prompt closes, a loading dialog opens, and the removal
     * request starts; onRemoved closes that dialog when the server replies. Cancel does nothing.
     */
    private void confirmRemove(String name, final Runnable remove) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Remove")
                .setContentText("Remove " + name + "?")
                .setConfirmText("Remove")
                .setCancelText("Cancel")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        getDialogHelper().showLoadingDialog(PaymentSettingsActivity.this);
                        remove.run();
                    }
                }).show();
    }

    /**
     * Shows or hides the new card form.
     */
    @OnClick(R.id.addNewCreditCard)
    public void onAddNewCreditCardPressed(View view) {
        addCreditCardLayout.setVisibility(addCreditCardLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens card.io's scanner, requiring expiry, CVV and holder name and allowing no manual entry
     * there, so a scan returns a full set of fields. The result arrives in onActivityResult under
     * SCAN_CARD_REQUEST_CODE.
     */
    @OnClick(R.id.scanCard)
    public void onScanCardPressed(View view) {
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
     * Checks the card form, then asks the server for a Stripe setup intent; the card is
     * confirmed against it in onStripeClientSecretRetrieved.
     */
    @OnClick(R.id.addCard)
    public void onAddCardPressed(View view) {
        // A form that fails validation shows field errors and sends no request.
        if (getCardParams() == null)
            return;
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getStripeSetupIntentClientSecret(this);
    }

    @Override
    public void onStripeClientSecretRetrieved(String clientSecret, boolean success, String message) {
        // The form is read and validated again when the secret arrives, so the card confirmed is
        // whatever the fields hold now. A failed request, a null secret or a form made invalid
        // meanwhile all end at the same error dialog.
        CardParams cardParams = getCardParams();
        if (!success || clientSecret == null || cardParams == null) {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        getDialogHelper().showLoadingDialog(this, "Verifying");
        // The confirmation's outcome, including any verification step Stripe shows, comes back
        // through onActivityResult to stripe.onSetupResult.
        stripe.confirmSetupIntent(this, ConfirmSetupIntentParams.create(PaymentMethodCreateParams.createCard(cardParams), clientSecret));
    }

    /**
     * Validates the form in a fixed order: number, holder, expiry month, expiry date, CVC. It
     * stops at the first failure, marks that field and returns null. Each field that passes has
     * its old error cleared, so only the failing field stays marked.
     */
    private CardParams getCardParams() {
        String newCardNumber = cardNumber.getText().toString().trim();
        String newCardHolder = cardHolder.getText().toString().trim();
        int newCardExpiryMonth = 0, newCardExpiryYear = 0;
        // Month or year text that is not a number leaves its value at 0. A blank month therefore
        // fails validateExpMonth below and is marked "Invalid".
        try {
            newCardExpiryMonth = Integer.parseInt(expiryMonth.getText().toString());
            newCardExpiryYear = Integer.parseInt(expiryYear.getText().toString());
        } catch (Exception e) {
        }
        String newCardCVV = cvv.getText().toString().trim();
        Card card = Card.create(newCardNumber, newCardExpiryMonth, newCardExpiryYear, newCardCVV);

        // For example, a month of "13" passes this check but fails the month check with "Invalid".
        // A valid month 5 with year 2020 passes that check and then fails the expiry date check,
        // which marks both fields "Expired".
        if (!card.validateNumber()) {
            cardNumber.setError("Invalid");
            return null;
        }
        cardNumber.setError(null);

        // The holder name is checked separately because Card.create is not given it; it is passed
        // only to CardParams.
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

    /**
     * The card, PayPal and bank removal replies ignore their payloads and share onRemoved. Removal
     * does not set RESULT_OK; only additions do.
     */
    @Override
    public void onCardRemoved(ArrayList<SavedCard> items, boolean isSuccess, String message) {
        onRemoved(isSuccess, message);
    }

    @Override
    public void onPayPalAccountDeleted(int paymentSourceId, boolean isSuccess, String message) {
        onRemoved(isSuccess, message);
    }

    @Override
    public void onBankAccountDeleted(int accountId, boolean isSuccess, String message) {
        onRemoved(isSuccess, message);
    }

    /**
     * On success the loading dialog from confirmRemove closes and the lists are reloaded, so the
     * removed row disappears only once the server confirms.
     */
    private void onRemoved(boolean isSuccess, String message) {
        if (!isSuccess) {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        getPaymentInfo();
    }

    @OnClick(R.id.connectStripe)
    public void onConnectStripePressed(View view) {
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getStripeAccountLink(this);
    }

    /**
     * Finishing the Stripe details uses the same account-link request as the first connect; the
     * server's link decides which step the page shows.
     */
    @OnClick(R.id.completeStripeConnectInfo)
    public void onCompleteStripeConnectPressed(View view) {
        onConnectStripePressed(view);
    }

    @Override
    public void onStripeAccountLinkRetrieved(String url, boolean isSuccess, String message) {
        openLink(url, isSuccess, message, ConnectStripeActivity.class, ConnectStripeActivity.LINK, CONNECT_STRIPE_REQUEST_CODE);
    }

    @OnClick(R.id.connectPaypal)
    public void onConnectPaypalPressed(View view) {
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getPaypalAccountLink(this);
    }

    @Override
    public void onPaypalAccountLinkRetrieved(String url, boolean isSuccess, String message) {
        openLink(url, isSuccess, message, ConnectPaypalActivity.class, ConnectPaypalActivity.LINK, CONNECT_PAYPAL_REQUEST_CODE);
    }

    @Override
    public void onPaypalAccountConnected(boolean isConnected, String message) {
        onAccountAdded(isConnected, message, "PayPal account connected");
    }

    @OnClick(R.id.linkPayPal)
    public void onLinkPayPalPressed(View view) {
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getPayPalConnectLink(this);
    }

    @Override
    public void onPayPalLinkRetrieved(String url, boolean isSuccess, String message) {
        openLink(url, isSuccess, message, LinkPayPalActivity.class, LinkPayPalActivity.LINK, LINK_PAYPAL_REQUEST_CODE);
    }

    @Override
    public void onPayPalConnected(boolean isConnected, String message) {
        onAccountAdded(isConnected, message, "PayPal account linked");
    }

    /**
     * Shared by the Stripe connect, PayPal connect and PayPal link flows. A failed request or a
     * null URL shows an error. Otherwise the page activity opens with the URL under that
     * activity's own extra key, and its result returns under the given request code.
     */
    private void openLink(String url, boolean isSuccess, String message, Class<?> activity, String extra, int requestCode) {
        if (!isSuccess || url == null) {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        Intent intent = new Intent(this, activity);
        intent.putExtra(extra, url);
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.linkPlaid)
    public void onLinkPlaidPressed(View view) {
        getDialogHelper().showLoadingDialog(this);
        new PaymentManager(this).getPlaidLinkToken(this);
    }

    /**
     * The server's link token configures Plaid's flow. Plaid opens its own activity, and its
     * result reaches linkResultHandler through onActivityResult.
     */
    @Override
    public void onPlaidLinkTokenRetrieved(String token, boolean success, String message) {
        if (!success || token == null) {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        LinkTokenConfiguration linkTokenConfiguration = new LinkTokenConfiguration.Builder()
                .token(token)
                .build();
        Plaid.create(getApplication(), linkTokenConfiguration).open(this);
    }

    /**
     * On success only the first account the user picked is sent: if two are picked, only the first
     * one's id goes to the server together with the public token. An empty pick shows an error and
     * sends nothing. Exiting the flow does nothing.
     */
    private LinkResultHandler linkResultHandler = new LinkResultHandler(
            success -> {
                if (success.getMetadata().getAccounts().isEmpty()) {
                    getDialogHelper().showErrorDialog(this, null, "Please select bank account");
                } else {
                    getDialogHelper().showLoadingDialog(this, "Verifying");
                    AddBankAccountRequest params = new AddBankAccountRequest(success.getPublicToken(), success.getMetadata().getAccounts().get(0).getId());
                    new PaymentManager(this).addBankAccount(params, this);
                }
                return Unit.INSTANCE;
            },
            exit -> {
                return Unit.INSTANCE;
            }
    );

    @Override
    public void onBankAccountAdded(boolean success, String message) {
        onAccountAdded(success, message, "Account has been linked");
    }

    /**
     * Shared by every add flow. Setting RESULT_OK tells a caller that opened this screen for a
     * result to reload. Nothing resets it, so a later failure on this screen does not undo it.
     */
    private void onAccountAdded(boolean success, String message, String successMessage) {
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialogSuccess(this, null, successMessage);
        setResult(RESULT_OK);
        getPaymentInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed to both Plaid's and Stripe's handlers before the request codes
        // below are checked; each handler judges from the request code whether the result is its
        // own.
        linkResultHandler.onActivityResult(requestCode, resultCode, data);

        if (stripe != null) {
            stripe.onSetupResult(requestCode, data, new ApiResultCallback<SetupIntentResult>() {
                @Override
                public void onSuccess(@NonNull SetupIntentResult result) {
                    // Only a succeeded setup intent counts as an added card: the form is cleared
                    // and hidden, and the shared add path shows success and reloads. Any other
                    // status shows the intent's last setup error, or a generic retry message when
                    // there is none.
                    if (result.getIntent().getStatus() == StripeIntent.Status.Succeeded) {
                        cardNumber.setText("");
                        cardHolder.setText("");
                        expiryMonth.setText("");
                        expiryYear.setText("");
                        cvv.setText("");
                        addCreditCardLayout.setVisibility(View.GONE);
                        onAccountAdded(true, null, "Card added");
                    } else {
                        String error = result.getIntent().getLastSetupError() != null ? result.getIntent().getLastSetupError().getMessage() : "Please try again";
                        getDialogHelper().hideLoadingDialogError(PaymentSettingsActivity.this, "Failed", error);
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    getDialogHelper().hideLoadingDialogError(PaymentSettingsActivity.this, "Failed", e.getMessage());
                    CLog.e(TAG, e.getMessage(), e);
                }
            });
        }

        // The request codes 300 and 310 to 312 differ, so at most one of these branches runs for a
        // result.
        if (requestCode == SCAN_CARD_REQUEST_CODE) {
            // A cancelled scan returns no scan result and leaves the form untouched. A scan fills
            // the form and shows it, and an expired card's expiry fields are marked at once,
            // before the user presses add.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                addCreditCardLayout.setVisibility(View.VISIBLE);
                cardNumber.setText(scanResult.cardNumber);
                cardHolder.setText(scanResult.cardholderName);
                cvv.setText(scanResult.cvv);
                // The expiry numbers are turned into text by appending an empty string, so a month
                // of 7 is shown as "7".
                expiryMonth.setText(scanResult.expiryMonth + "");
                expiryYear.setText(scanResult.expiryYear + "");
                if (!scanResult.isExpiryValid()) {
                    expiryMonth.setError("Expired");
                    expiryYear.setError("Expired");
                }
            }
        } else if (requestCode == CONNECT_STRIPE_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getPaymentInfo();
        } else if (requestCode == CONNECT_PAYPAL_REQUEST_CODE && resultCode == RESULT_OK) {
            getDialogHelper().showLoadingDialog(this, "Connecting");
            new PaymentManager(this).connectPaypalAccount(new ConnectPayPalRequest(data.getStringExtra(ConnectPaypalActivity.MERCHANT_ID), data.getStringExtra(ConnectPaypalActivity.MERCHANT_ID_IN_PAYPAL)), this);
        } else if (requestCode == LINK_PAYPAL_REQUEST_CODE && resultCode == RESULT_OK) {
            getDialogHelper().showLoadingDialog(this, "Connecting");
            new PaymentManager(this).linkPayPal(new LinkPayPalRequest(data.getStringExtra(LinkPayPalActivity.CODE), data.getStringExtra(LinkPayPalActivity.SCOPE)), this);
        }
    }
}
