/*
 * Callback reporting a default PayPal account change by account id, with error details.
 */
package networking.interfaces;

public interface DefaultPayPalAccountChanged {
    public void onDefaultPayPalAccountChanged(int accountId, boolean isError, String error);
}
