/*
 * Single-method callback taking a list of influencer results, the request that produced it, the
 * total count, the number of pages, the page size, a flag telling search results from plain
 * listings, and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.InfluencerResult;
import networking.queries.InfluencerResultsRequest;

public interface InfluencerResultsRetrieved {
    void onInfluencerResultsRetrieved(ArrayList<InfluencerResult> influencerResults, InfluencerResultsRequest request, int count, int pages, int perPage, boolean isSearchResult, String error);
}
