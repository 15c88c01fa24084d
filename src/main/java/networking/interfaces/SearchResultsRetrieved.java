/*
 * Single-method callback taking the search keyword, a list of search results, a success flag and
 * an error string, so a callback can be matched to its query.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.SearchResult;

public interface SearchResultsRetrieved {
    void onSearchResultsRetrieved(String searchKeyword, ArrayList<SearchResult> searchResults, boolean isSearchSuccessful, String error);
}
