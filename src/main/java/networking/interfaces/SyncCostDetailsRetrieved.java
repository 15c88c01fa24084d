/*
 * Single-method callback taking a sync cost details bean, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.SyncCostDetails;

public interface SyncCostDetailsRetrieved {
    void onSyncCostDetailsRetrieved(SyncCostDetails syncCostDetails, boolean isRetrieveSuccessful, String error);
}
