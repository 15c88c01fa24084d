/*
 * Single-method callback taking a list of title strings, a success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

public interface InfluencerTitlesRetrieved {
    void onInfluencerTitlesRetrieved(ArrayList<String> titles, boolean isRetrieveSuccessful, String error);
}
