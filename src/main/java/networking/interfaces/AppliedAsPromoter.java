/*
 * Callback reporting the outcome of a promoter application, with an error flag and message.
 */
package networking.interfaces;

public interface AppliedAsPromoter {
    public void onAppliedAsPromoter(boolean isError, String error);
}
