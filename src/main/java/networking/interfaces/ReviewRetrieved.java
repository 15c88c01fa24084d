/*
 * Single-method callback taking one review, a retrieved flag and an error string.
 */
package networking.interfaces;

import networking.beans.Review;

public interface ReviewRetrieved {
    void onReviewRetrieved(Review review, boolean isRetrieved, String error);
}
