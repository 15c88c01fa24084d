/*
 * Single-method callback taking a connected flag and an error string, with no separate success
 * flag.
 */
package networking.interfaces;

public interface PaypalAccountConnected {
    void onPaypalAccountConnected(boolean isConnected, String error);
}
