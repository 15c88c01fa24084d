/*
 * Callback reporting whether sending a page-claim code failed, with an error message.
 */
package networking.interfaces;

public interface ClaimPageCodeSent {
    public void onClaimPageCodeSent(boolean isError, String error);
}
