/*
 * Callback reporting the outcome of applying for an offer, with error details.
 */
package networking.interfaces;

public interface AppliedForOffer {
    public void onAppliedForOffer(boolean isError, String error);
}
