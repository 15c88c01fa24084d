/*
 * Single-method callback taking integer video, contact and answer balances, a success flag and an
 * error string.
 */
package networking.interfaces;

public interface UserBalanceRetrieved {
    void onUserBalanceRetrieved(int videos, int contacts, int answers, boolean isSuccessful, String error);
}
