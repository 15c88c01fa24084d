/*
 * Single-method callback taking a client secret, a campaign withdrawal id, a success flag and an
 * error string.
 */
package networking.interfaces;

public interface StripePaymentClientSecretRetrieved {
    void onStripePaymentClientSecretRetrieved(String clientSecret, int campaignWithdrawalId, boolean isRetrieveSuccessful, String error);
}
