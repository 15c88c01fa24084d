/*
 * Runs the donation screen: it loads the user's saved cards, lets them choose a saved card, enter
 * or scan a new card, or choose PayPal, and then sends the amount to PaymentManager. On launch it
 * shows the load manager's container until the saved-card callback arrives, and only then fills in
 * the company and card views. For a new card, completePayment validates the typed fields, asks
 * Stripe for a card token and then donates with that token; a saved card donates straight away
 * with its id. A successful DonateDone callback opens DonateConfirmationActivity and closes this
 * screen.
 */
package com.alvorix.app.Company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;
import global.Helpers.Utils;

import helpers.CLog;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

import networking.beans.Company;
import networking.beans.SavedCard;
import networking.interfaces.DonateDone;
import networking.interfaces.SavedCardsRetrieved;
import networking.managers.PaymentManager;

public class DonateActivity extends BaseActivity implements SavedCardsRetrieved, DonateDone {

    /**
     * Intent extra key for the Serializable Company being donated to; loadInfo and donate use the
     * company without a null check, so callers must always supply it.
     */
    public static final String COMPANY = "COMPANY";


    /**
     * Request code for the card.io scanner; onActivityResult uses it to recognise the scan result.
     */
    private static final int SCAN_CARD_REQUEST_CODE = 300;

    Company company;

    @BindView(R.id.picture)
    CircleImageView picture;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.amount)
    EditText amount;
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
    @BindView(R.id.completePayment)
    ShadowButton completePayment;


    /**
     * The current payment choice, CREDIT_CARD by default; onCreditCardPressed and onPayPalPressed
     * set it and onCompletePaymentPressed branches on it.
     */
    PaymentMethod paymentMethod = PaymentMethod.CREDIT_CARD;
    /**
     * Null means a new card is typed into the form; non-null means donating with a stored card id.
     * It is set only by onSavedCreditCardClick from a row's tag.
     */
    SavedCard selectedSavedCard = null;

    ArrayList<SavedCard> savedCards = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        ButterKnife.bind(this);

        // The company is read before any views are filled, because loadInfo and donate depend on
        // it.
        company = (Company) getIntent().getSerializableExtra(COMPANY);

        // The layout stays unfilled until the saved cards arrive; loadInfo runs only from the
        // success callback.
        getSavedCards();
    }

    /**
     * Shows the loading UI and asks for the user's payment info; its saved cards come back
     * through onSavedCardsRetrieved. The retry listener calls this method again, so a failed load
     * can be repeated from the load manager.
     */
    private void getSavedCards() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSavedCards();
            }
        });
        ((View) getLoadManager().getParent().getParent()).setVisibility(View.VISIBLE);
        getLoadManager().startProgress();
        new PaymentManager(this).getPaymentInfo((paymentInfo, success, message) ->
                onSavedCardsRetrieved(paymentInfo != null ? paymentInfo.getSavedCards() : null, success, message));
    }

    /**
     * A failure or a null list leaves the overlay and the retry button up with the message, and
     * the form is never filled.
     */
    @Override
    public void onSavedCardsRetrieved(ArrayList<SavedCard> cards, boolean success, String msg) {
        if (!success || cards == null) {
            getLoadManager().finishProgress(false, msg);
            return;
        }
        getLoadManager().finishProgress(true);
        ((View) getLoadManager().getParent().getParent()).setVisibility(View.GONE);

        // The list is replaced, not merged, and loadInfo then builds one row per card.
        savedCards = cards;
        loadInfo();
    }

    /**
     * Builds one selectable row per saved card, all inside savedCreditCardsLayout. When there is
     * at least one card, the first row is preselected and the new-card form is hidden behind the
     * add button. With no saved cards the form stays visible and selectedSavedCard stays null.
     * Either way, credit card ends up as the active method.
     */
    private void loadInfo() {

        Utils.loadImage(company.getLogo(), picture, R.drawable.brand, R.drawable.brand);
        companyName.setText(company.getSlug());

        if (!savedCards.isEmpty()) {
            for (SavedCard card : savedCards) {
                // Each row comes from item_saved_payment_info, which onSavedCreditCardClick
                // expects to contain R.id.checkBox. The SavedCard is the row's tag.
                View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
                TextView name = view.findViewById(R.id.name);

                ImageView logo = view.findViewById(R.id.logo);

                logo.setColorFilter(null);

                name.setText(card.getName());
                view.setTag(card);
                view.setOnClickListener(onSavedCreditCardClick);

                savedCreditCardsLayout.addView(view);
            }

            // The click runs onSavedCreditCardClick, which checks the first row and makes its card
            // selectedSavedCard.
            savedCreditCardsLayout.getChildAt(0).performClick();

            savedCreditCardsLayout.setVisibility(View.VISIBLE);
            addNewCreditCard.setVisibility(View.VISIBLE);

            newCreditCardLayout.setVisibility(View.GONE);
        }
        // Passing null is fine because onCreditCardPressed never reads its View argument.
        onCreditCardPressed(null);
    }

    /**
     * Makes the rows act as radio buttons: only the clicked row's checkbox stays checked. The
     * clicked row's tag becomes the selection, so the "Add New Card" row, whose tag is null,
     * switches payment to the typed-card path.
     */
    View.OnClickListener onSavedCreditCardClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (int i = 0; i < savedCreditCardsLayout.getChildCount(); i++) {
                View v = savedCreditCardsLayout.getChildAt(i);
                DrawableCheckBox checkBox = v.findViewById(R.id.checkBox);
                checkBox.setChecked(v == view);
            }
            selectedSavedCard = (SavedCard) view.getTag();
        }
    };

    /**
     * Opens the card.io scanner, requiring expiry, CVV and cardholder name and hiding manual
     * entry; the result arrives in onActivityResult under SCAN_CARD_REQUEST_CODE.
     */
    @OnClick(R.id.scanCard)
    public void onScanCardPressed(View v) {
        Intent scanIntent = new Intent(this, CardIOActivity.class);

        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", true);
        scanIntent.putExtra("io.card.payment.requireCardholderName", true);
        scanIntent.putExtra("io.card.payment.keepApplicationTheme", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.hideLogo", true);

        startActivityForResult(scanIntent, SCAN_CARD_REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked. A scan counts only when the scanResult extra is present,
        // so a cancelled scan, which has no such extra, changes nothing.
        if (requestCode == SCAN_CARD_REQUEST_CODE && data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard creditCard = (CreditCard) data.getParcelableExtra("io.card.payment.scanResult");

            cardNumber.setText(creditCard.cardNumber);
            cardHolder.setText(creditCard.cardholderName);
            cvv.setText(creditCard.cvv);
            // The expiry values are ints, and concatenating them with "" turns them into text, for
            // example 7 becomes "7".
            expiryMonth.setText(creditCard.expiryMonth + "");
            expiryYear.setText(creditCard.expiryYear + "");
            // An expired card is still copied into the form, but both expiry fields are flagged.
            // getCard checks the dates again on submit.
            if (!creditCard.isExpiryValid()) {
                expiryMonth.setError("Expired");
                expiryYear.setError("Expired");
            }
        }
    }


    /**
     * Highlights the credit-card option and expands its details, and clears the PayPal highlight
     * and check so only one method looks selected.
     */
    @OnClick(R.id.creditCard)
    public void onCreditCardPressed(View v) {
        paymentMethod = PaymentMethod.CREDIT_CARD;
        creditCardCheckBox.setChecked(true);


        creditCardLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundSchema8));
        creditCardDetailsLayout.expand(true);

        completePayment.setEnabled(true);

        paypalLayout.setBackgroundColor(Color.TRANSPARENT);
        paypalCheckBox.setChecked(false);
    }

    /**
     * Adds a single "Add New Card" row and hides the button, so the row can't be added twice.
     * Clicking the row selects it, which sets selectedSavedCard to null and sends payment through
     * the typed and tokenised card.
     */
    @OnClick(R.id.addNewCreditCard)
    public void onAddNewCreditCardPressed(View v) {
        addNewCreditCard.setVisibility(View.GONE);

        newCreditCardLayout.setVisibility(View.VISIBLE);


        View view = getLayoutInflater().inflate(R.layout.item_saved_payment_info, null);
        TextView name = view.findViewById(R.id.name);

        ImageView logo = view.findViewById(R.id.logo);

        logo.setVisibility(View.GONE);

        name.setText("Add New Card");
        view.setTag(null);
        view.setOnClickListener(onSavedCreditCardClick);

        savedCreditCardsLayout.addView(view);

        view.performClick();
    }

    /**
     * Mirrors onCreditCardPressed in the other direction and collapses the card details.
     * selectedSavedCard is left as it was.
     */
    @OnClick(R.id.paypalLayout)
    public void onPayPalPressed(View v) {
        paymentMethod = PaymentMethod.PAYPAL;
        paypalCheckBox.setChecked(true);

        paypalLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundSchema8));

        completePayment.setEnabled(true);

        creditCardLayout.setBackgroundColor(Color.TRANSPARENT);

        creditCardDetailsLayout.collapse();
        creditCardCheckBox.setChecked(false);
    }

    /**
     * Copies the trimmed amount into total, which is the value that onCompletePaymentPressed
     * checks and donate sends. An empty amount is flagged and total is left unchanged.
     */
    @OnClick(R.id.apply)
    public void onApplyPressed(View v) {
        if (amount.getText().toString().trim().isEmpty()) {
            amount.setError("Required");
            amount.requestFocus();
            return;
        }
        total.setText(amount.getText().toString().trim());
        completePayment.setEnabled(true);
    }

    /**
     * total is parsed as an int; zero, empty or non-whole text is rejected with an error on the
     * amount field. For
     * example, applying "25" sets total to "25", which passes. With no saved card selected, the
     * form is validated and tokenised first; otherwise the saved card's id is donated with no
     * token and no save flag.
     */
    @OnClick(R.id.completePayment)
    public void onCompletePaymentPressed(View v) {
        int totalValue;
        try {
            totalValue = Integer.parseInt(total.getText().toString().trim());
        } catch (NumberFormatException e) {
            totalValue = 0;
        }
        if (totalValue == 0) {
            amount.setError("Required");
            amount.requestFocus();
            return;
        }
        switch (paymentMethod) {
            case CREDIT_CARD:
                if (selectedSavedCard == null) {
                    CardParams card = getCard();
                    getStripeToken(card);
                } else {
                    donate(selectedSavedCard.getId(), null, null);
                }
                break;
            case PAYPAL:

                break;
        }
    }

    /**
     * Checks the form in a fixed order: number, holder name, expiry month, expiry date, then CVC.
     * It returns null at the first failure, with the error shown on that field. Each field that
     * passes has its old error cleared, so fixing one field at a time moves the error along to the
     * next.
     */
    private CardParams getCard() {
        String number = cardNumber.getText().toString().trim();
        String name = cardHolder.getText().toString().trim();
        int expMonth = 0;
        int expYear = 0;
        try {
            expMonth = Integer.parseInt(expiryMonth.getText().toString());
            expYear = Integer.parseInt(expiryYear.getText().toString());
        } catch (Exception e) {
            // unparsable values stay 0 and fail validation below
        }
        String cvc = cvv.getText().toString().trim();
        CardParams cardParams = new CardParams(number, expMonth, expYear, cvc, name);
        // Stripe's Card does the validation; the parameters, holder name included, get tokenised.
        Card card = Card.create(number, expMonth, expYear, cvc);

        if (!card.validateNumber()) {
            cardNumber.setError("Invalid");
            return null;
        } else {
            cardNumber.setError(null);
        }

        if (name.isEmpty()) {
            cardHolder.setError("Required");
            return null;
        } else {
            cardHolder.setError(null);
        }

        if (!card.validateExpMonth()) {
            expiryMonth.setError("Invalid");
            return null;
        } else {
            expiryMonth.setError(null);
        }

        // validateExpiryDate compares month and year together with the current date, so a valid
        // month in a past year fails here. It marks both fields as expired.
        if (!card.validateExpiryDate()) {
            expiryMonth.setError("Expired");
            expiryYear.setError("Expired");
            return null;
        } else {
            expiryMonth.setError(null);
            expiryYear.setError(null);
        }

        if (!card.validateCVC()) {
            cvv.setError("");
            return null;
        } else {
            cvv.setError(null);
        }

        return cardParams;
    }

    /**
     * Does nothing for a null card, so a failed getCard leaves only its field errors on screen.
     * Tokenising is asynchronous, with a "Verifying" dialog that either callback closes.
     */
    private void getStripeToken(CardParams card) {
        if (card == null)
            return;

        getDialogHelper().showLoadingDialog(this, "Verifying");
        Stripe stripe = new Stripe(this, "YOUR_STRIPE_PUBLISHABLE_KEY");
        stripe.createCardToken(card, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                getDialogHelper().hideLoadingDialog();
                // A new card is donated by token and never by saved id. The saveCreditCard
                // checkbox decides the save flag.
                donate(null, token.getId(), saveCreditCard.isChecked());
            }

            @Override
            public void onError(Exception e) {
                getDialogHelper().hideLoadingDialogError(DonateActivity.this, "Error Occurred", "Try again.");
                CLog.e(TAG, e.getMessage(), e);
            }
        });
    }

    /**
     * Callers pass either a saved card id or a Stripe token, with the other null. The "Processing"
     * dialog opened here is closed only in onDonateDone.
     */
    private void donate(Integer id, String token, Boolean saveCreditCard) {
        getDialogHelper().showLoadingDialog(this, "Processing");

        PaymentManager paymentManager = new PaymentManager(this);
        paymentManager.donate(company.getId(), total.getText().toString().trim(), id, token, saveCreditCard,  this);
    }

    /**
     * On failure, the server message appears in an error dialog and the form stays open so the
     * user can retry. On success, the amount from the callback, not the local total, goes to the
     * confirmation screen. finish() then removes this screen so Back can't return to a completed
     * payment.
     */
    @Override
    public void onDonateDone(String amount, boolean success, String msg) {
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Payment Failed", msg);
            return;
        }
        getDialogHelper().hideLoadingDialog();
        Intent i = new Intent(DonateActivity.this, DonateConfirmationActivity.class);
        i.putExtra(DonateConfirmationActivity.COMPANY, company);
        i.putExtra(DonateConfirmationActivity.AMOUNT, amount);
        startActivity(i);
        finish();
    }

    /**
     * The two payment options this screen can switch between; paymentMethod holds the current one.
     */
    enum PaymentMethod {
        CREDIT_CARD, PAYPAL
    }

}
