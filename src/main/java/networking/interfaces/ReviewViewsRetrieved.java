/*
 * Single-method callback taking a list of review views named viewers, a retrieved flag and an
 * error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ReviewView;

public interface ReviewViewsRetrieved {
    void onReviewViewsRetrieved(ArrayList<ReviewView> viewers, boolean isRetrieved, String error);
}
