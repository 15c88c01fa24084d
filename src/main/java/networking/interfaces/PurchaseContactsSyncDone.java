/*
 * Single-method callback taking a sync response object from the responses package, a success flag
 * and an error string.
 */
package networking.interfaces;

import networking.responses.PurchaseContactsSyncResponse;

public interface PurchaseContactsSyncDone {
    void onPurchaseContactsSyncDone(PurchaseContactsSyncResponse syncResponse, boolean isSuccessful, String error);
}
