/*
 * Single-method callback taking the integer review id, a delete success flag and an error string.
 */
package networking.interfaces;

public interface ReviewDeleted {
    void onReviewDeleted(int reviewId, boolean isDeleteSuccessful, String error);
}
