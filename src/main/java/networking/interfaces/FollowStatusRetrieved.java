/*
 * Callback delivering a following flag, plus an error flag and message.
 */
package networking.interfaces;

public interface FollowStatusRetrieved {
    public void onFollowStatusRetrieved(boolean following, boolean isError, String error);
}
