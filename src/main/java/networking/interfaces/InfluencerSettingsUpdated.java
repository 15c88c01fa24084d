/*
 * Single-method callback taking updated influencer settings, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.InfluencerSettings;

public interface InfluencerSettingsUpdated {
    void onInfluencerSettingsUpdated(InfluencerSettings influencerSettings, boolean isUpdateSuccessful, String error);
}
