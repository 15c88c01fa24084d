/*
 * Single-method callback taking the added account bean, an added flag and an error string.
 */
package networking.interfaces;

import networking.beans.PaypalAccount;

public interface PaypalAdded {
    void onPaypalAdded(PaypalAccount paypalAccount, boolean isAdded, String error);
}
