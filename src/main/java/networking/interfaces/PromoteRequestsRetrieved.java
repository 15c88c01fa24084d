/*
 * Single-method callback taking a list of promote requests, a success flag and an error string; it
 * has the same shape as RequestedPromotionsRetrieved.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.PromoteRequest;

public interface PromoteRequestsRetrieved {
    void onPromoteRequestsRetrieved(ArrayList<PromoteRequest> promoteRequests, boolean isRetrieveSuccessful, String error);
}
