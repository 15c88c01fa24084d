package helpers.GooglePay;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.hadisatrio.optional.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Google Pay requests (API version 2.0, as JSON) for buying credits and numbers: the readiness
 * check and the payment-data request for an amount in cents, with the card token made by Stripe
 * (the gateway the app pays through), and the client that sends them.
 */
public class PaymentsUtil {

    private static final int PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST;

    private static final String GATEWAY = "stripe";
    private static final String STRIPE_API_VERSION = "2020-03-02";
    private static final String STRIPE_PUBLISHABLE_KEY = "YOUR_STRIPE_PUBLISHABLE_KEY";

    private static final String MERCHANT_NAME = "AlvoRix";
    private static final String CURRENCY_CODE = "USD";
    private static final String COUNTRY_CODE = "US";

    private static final String[] ALLOWED_CARD_NETWORKS = {"AMEX", "DISCOVER", "MASTERCARD", "VISA"};
    private static final String[] ALLOWED_AUTH_METHODS = {"PAN_ONLY", "CRYPTOGRAM_3DS"};

    private PaymentsUtil() {
    }

    public static PaymentsClient createPaymentsClient(Activity activity) {
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(PAYMENTS_ENVIRONMENT)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    /** Asks whether the user can pay with one of the allowed cards. */
    public static Optional<JSONObject> getIsReadyToPayRequest() {
        try {
            JSONObject request = getBaseRequest();
            request.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.absent();
        }
    }

    /** Asks Google Pay for a card, tokenized for Stripe, to pay {@code priceCents} US cents. */
    public static Optional<JSONObject> getPaymentDataRequest(int priceCents) {
        try {
            JSONObject request = getBaseRequest();
            request.put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()));
            request.put("transactionInfo", getTransactionInfo(priceCents));
            request.put("merchantInfo", new JSONObject().put("merchantName", MERCHANT_NAME));
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.absent();
        }
    }

    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray(ALLOWED_AUTH_METHODS))
                .put("allowedCardNetworks", new JSONArray(ALLOWED_CARD_NETWORKS));
        return new JSONObject()
                .put("type", "CARD")
                .put("parameters", parameters);
    }

    private static JSONObject getCardPaymentMethod() throws JSONException {
        return getBaseCardPaymentMethod()
                .put("tokenizationSpecification", getTokenizationSpecification());
    }

    private static JSONObject getTokenizationSpecification() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("gateway", GATEWAY)
                .put("stripe:version", STRIPE_API_VERSION)
                .put("stripe:publishableKey", STRIPE_PUBLISHABLE_KEY);
        return new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", parameters);
    }

    private static JSONObject getTransactionInfo(int priceCents) throws JSONException {
        return new JSONObject()
                .put("totalPrice", BigDecimal.valueOf(priceCents, 2).toPlainString())
                .put("totalPriceStatus", "FINAL")
                .put("currencyCode", CURRENCY_CODE)
                .put("countryCode", COUNTRY_CODE);
    }
}
