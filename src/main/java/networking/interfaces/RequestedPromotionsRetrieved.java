/*
 * Single-method callback taking a list of promote requests, a success flag and an error string;
 * its signature matches PromoteRequestsRetrieved apart from the method name.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.PromoteRequest;

public interface RequestedPromotionsRetrieved {
    void onRequestedPromotionsRetrieved(ArrayList<PromoteRequest> promoteRequests, boolean isRetrieveSuccessful, String error);
}
