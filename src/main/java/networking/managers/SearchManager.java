/*
 * Runs the search-related API requests (free-text search, recommended companies, and paged
 * influencer and campaign offer queries) asynchronously through the APIManager Retrofit service.
 * Each method builds the call and enqueues it, lets the inherited handleResponse gate the reply,
 * and then unpacks data, success flag and message from the DataResponse for the listener. On a
 * Retrofit failure the listener gets null data, false and DEFAULT_ERROR, and the call is logged.
 * The two paged queries also read total item and page counts from the response and echo the
 * request object back, so a listener can match results to the query that produced them.
 */
package networking.managers;

import android.content.Context;

import java.util.ArrayList;

import networking.beans.CampaignOffer;
import networking.beans.Company;
import networking.beans.InfluencerResult;
import networking.beans.SearchResult;
import networking.interfaces.CampaignOffersRetrieved;
import networking.interfaces.CompaniesRetrieved;
import networking.interfaces.InfluencerResultsRetrieved;
import networking.interfaces.SearchResultsRetrieved;
import networking.queries.CampaignOffersRequest;
import networking.queries.InfluencerResultsRequest;
import networking.responses.Base.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchManager extends Manager
{
    public SearchManager(Context context) {
        super(context);
    }

    /**
     * The search string is captured by the anonymous callback and echoed back in both outcomes; an
     * empty or null string is sent to the endpoint unchanged.
     */
    public void getSearchResults(final String search, final SearchResultsRetrieved callback)
    {
        Call<DataResponse<ArrayList<SearchResult>>> call = APIManager.retrofit.create(APIManager.class)
                .getSearchResults(search);

        call.enqueue(new Callback<DataResponse<ArrayList<SearchResult>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<SearchResult>>> call,
                                   Response<DataResponse<ArrayList<SearchResult>>> response) {

                // If handleResponse rejects the reply, no callback fires for this search.
                if (!handleResponse(response))
                    return;

                DataResponse<ArrayList<SearchResult>> dataResponse = getBody(response.body(), response.errorBody());

                ArrayList<SearchResult> data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);

                if (callback != null)
                    callback.onSearchResultsRetrieved(search, data, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<SearchResult>>> call, Throwable t) {

                if (callback != null)
                    callback.onSearchResultsRetrieved(search, null, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Takes no arguments, and nothing identifying the request is passed back, so the listener
     * cannot tell apart the replies from separate calls.
     */
    public void getRecommendedCompanies(final CompaniesRetrieved callback)
    {
        Call<DataResponse<ArrayList<Company>>> call = APIManager.retrofit.create(APIManager.class)
                .getRecommendedCompanies();

        call.enqueue(new Callback<DataResponse<ArrayList<Company>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Company>>> call,
                                   Response<DataResponse<ArrayList<Company>>> response) {

                if (!handleResponse(response))
                    return;

                DataResponse<ArrayList<Company>> dataResponse = getBody(response.body(), response.errorBody());

                ArrayList<Company> data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);

                if (callback != null)
                    callback.onCompaniesRetrieved(data, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Company>>> call, Throwable t) {

                if (callback != null)
                    callback.onCompaniesRetrieved(null, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Fetches one page of influencer results for the filters held in request, which is echoed back
     * to the listener unchanged.
     */
    public void getInfluencerResults(final int page, final InfluencerResultsRequest request, final InfluencerResultsRetrieved callback)
    {
        Call<DataResponse<ArrayList<InfluencerResult>>> call = APIManager.retrofit.create(APIManager.class)
                .getInfluencerResults(page, request);

        call.enqueue(new Callback<DataResponse<ArrayList<InfluencerResult>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<InfluencerResult>>> call,
                                   Response<DataResponse<ArrayList<InfluencerResult>>> response) {

                if (!handleResponse(response))
                    return;

                DataResponse<ArrayList<InfluencerResult>> dataResponse = getBody(response.body(), response.errorBody());

                ArrayList<InfluencerResult> data = getData(dataResponse) != null ? getData(dataResponse) : null;
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);
                // Paging totals come from the response; on failure both are reported as 0.
                int totalItems = getTotalItems(dataResponse);
                int totalPages = getTotalPages(dataResponse);

                // The callback receives page + 1, the number after the one requested, on success
                // and failure alike: a request for page 0 reports 1 and page 3 reports 4, which a
                // listener can send back as the next page to load.
                if (callback != null)
                    callback.onInfluencerResultsRetrieved(data, request, totalItems, page + 1, totalPages, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<InfluencerResult>>> call, Throwable t) {

                if (callback != null)
                    callback.onInfluencerResultsRetrieved(null, request, 0, page + 1, 0, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Same paging contract as getInfluencerResults, applied to campaign offers: the request is
     * echoed back and page + 1 is reported in both outcomes.
     */
    public void getCampaignOffers(final int page, final CampaignOffersRequest request, final CampaignOffersRetrieved callback)
    {
        Call<DataResponse<ArrayList<CampaignOffer>>> call = APIManager.retrofit.create(APIManager.class)
                .getCampaignOffers(page, request);

        call.enqueue(new Callback<DataResponse<ArrayList<CampaignOffer>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<CampaignOffer>>> call,
                                   Response<DataResponse<ArrayList<CampaignOffer>>> response) {

                if (!handleResponse(response))
                    return;

                DataResponse<ArrayList<CampaignOffer>> dataResponse = getBody(response.body(), response.errorBody());

                ArrayList<CampaignOffer> data = getData(dataResponse);
                boolean isSuccess = isSuccess(dataResponse);
                String message = getMessage(dataResponse);
                int totalItems = getTotalItems(dataResponse);
                int totalPages = getTotalPages(dataResponse);

                if (callback != null)
                    callback.onCampaignOffersRetrieved(data, request, totalItems, page + 1, totalPages, isSuccess, message);
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<CampaignOffer>>> call, Throwable t) {

                // Zero totals here mean the request failed, not that there were no results;
                // isSuccess false is what tells the two cases apart.
                if (callback != null)
                    callback.onCampaignOffersRetrieved(null, request, 0, page + 1, 0, false, DEFAULT_ERROR);

                LogError(TAG, call, t);
            }
        });
    }
}
