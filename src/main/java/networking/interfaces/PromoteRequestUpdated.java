/*
 * Single-method callback taking the updated promote request, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.PromoteRequest;

public interface PromoteRequestUpdated {
    void onPromoteRequestUpdated(PromoteRequest promoteRequest, boolean isUpdateSuccessful, String error);
}
