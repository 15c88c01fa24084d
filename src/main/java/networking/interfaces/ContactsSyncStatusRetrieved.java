/*
 * Callback delivering a SyncStatus snapshot of contact syncing, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.SyncStatus;

public interface ContactsSyncStatusRetrieved {
    public void onContactsSyncStatusRetrieved(SyncStatus status, boolean isError, String error);
}
