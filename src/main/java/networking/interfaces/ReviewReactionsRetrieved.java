/*
 * Single-method callback taking a list of review reactions named likers, a retrieved flag and an
 * error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ReviewReaction;

public interface ReviewReactionsRetrieved {
    void onReviewReactionsRetrieved(ArrayList<ReviewReaction> likers, boolean isRetrieved, String error);
}
