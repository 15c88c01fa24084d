/*
 * Single-method callback taking the integer account id, an unlink success flag and an error
 * string.
 */
package networking.interfaces;

public interface PaypalAccountUnlinked {
    void onPaypalAccountUnlinked(int accountId, boolean isUnlinkSuccessful, String error);
}
