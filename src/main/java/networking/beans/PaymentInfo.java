/*
 * Holds a user's payment setup as Gson reads it: saved cards, bank accounts, PayPal accounts under
 * the JSON name paypal, plus Stripe and PayPal connection flags and a Stripe login link.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentInfo implements Serializable {

    String stripeAccountLoginLink;
    ArrayList<SavedCard> savedCards;
    ArrayList<BankAccount> bankAccounts;
    @SerializedName("paypal")
    ArrayList<PaypalAccount> paypalAccounts;
    boolean stripeConnected, stripeConnectCompleted, paypalConnected;

    /**
     * Creates and keeps an empty list when the field is null, so callers can add or iterate
     * without a null check; the bank and PayPal getters have no such fallback and can return null.
     */
    public ArrayList<SavedCard> getSavedCards() {
        if (savedCards == null) savedCards = new ArrayList<>();
        return savedCards;
    }

    public void setSavedCards(ArrayList<SavedCard> savedCards) {
        this.savedCards = savedCards;
    }

    public ArrayList<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    public ArrayList<PaypalAccount> getPaypalAccounts() {
        return paypalAccounts;
    }

    public boolean isStripeConnected() {
        return stripeConnected;
    }

    public boolean isStripeConnectCompleted() {
        return stripeConnectCompleted;
    }

    public String getStripeAccountLoginLink() {
        return stripeAccountLoginLink;
    }

    public boolean isPaypalConnected() {
        return paypalConnected;
    }
}
