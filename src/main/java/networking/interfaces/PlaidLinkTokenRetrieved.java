/*
 * Single-method callback taking a link token string, a success flag and an error string.
 */
package networking.interfaces;

public interface PlaidLinkTokenRetrieved {
    void onPlaidLinkTokenRetrieved(String linkToken, boolean isRetrieveSuccessful, String error);
}
