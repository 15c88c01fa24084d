/*
 * Callback returning the PromoteRequest from hiring an influencer, plus error details.
 */
package networking.interfaces;

import networking.beans.PromoteRequest;

public interface InfluencerHired {
    public void onInfluencerHired(PromoteRequest item, boolean isError, String error);
}
