/*
 * Single-method callback taking a list of reviews, the filter request that produced it, the total
 * count, the number of pages, the page size, a search-result flag and an error string, the same
 * shape as InfluencerResultsRetrieved.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Review;
import networking.queries.ReviewsFilterRequest;

public interface ReviewsRetrieved {
    void onReviewsRetrieved(ArrayList<Review> reviews, ReviewsFilterRequest request, int count, int pages, int perPage, boolean isSearchResult, String error);
}
