/*
 * Single-method callback taking a review view record, a saved flag and an error string.
 */
package networking.interfaces;

import networking.beans.ReviewView;

public interface ReviewViewed {
    void onReviewViewed(ReviewView reviewView, boolean isSaved, String error);
}
