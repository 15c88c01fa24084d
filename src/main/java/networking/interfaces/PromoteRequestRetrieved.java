/*
 * Single-method callback taking one promote request, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.PromoteRequest;

public interface PromoteRequestRetrieved {
    void onPromoteRequestRetrieved(PromoteRequest promoteRequest, boolean isRetrieveSuccessful, String error);
}
