/*
 * Single-method callback taking only an unlink success flag and an error string.
 */
package networking.interfaces;

public interface StripeAccountUnlinked {
    void onStripeAccountUnlinked(boolean isUnlinkSuccessful, String error);
}
