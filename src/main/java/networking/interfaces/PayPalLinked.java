/*
 * Single-method callback taking only a connected flag and an error string, with no separate
 * success flag.
 */
package networking.interfaces;

public interface PayPalLinked {
    void onPayPalConnected(boolean isConnected, String error);
}
