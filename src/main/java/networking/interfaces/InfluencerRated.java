/*
 * Callback reporting whether rating an influencer failed, with an error message.
 */
package networking.interfaces;

public interface InfluencerRated {
    public void onInfluencerRated(boolean isError, String error);
}
