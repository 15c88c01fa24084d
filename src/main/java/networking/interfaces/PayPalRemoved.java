/*
 * Single-method callback taking only a removal success flag and an error string.
 */
package networking.interfaces;

public interface PayPalRemoved {
    void onPayPalRemoved(boolean isRemoveSuccessful, String error);
}
