/*
 * Single-method callback taking a list of influencers, a success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Influencer;

public interface InfluencersRetrieved {
    void onInfluencersRetrieved(ArrayList<Influencer> influencers, boolean isRetrieveSuccessful, String error);
}
