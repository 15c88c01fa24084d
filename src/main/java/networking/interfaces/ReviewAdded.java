/*
 * Single-method callback taking the added review, an added flag and an error string.
 */
package networking.interfaces;

import networking.beans.Review;

public interface ReviewAdded {
    void onReviewAdded(Review review, boolean isAdded, String error);
}
