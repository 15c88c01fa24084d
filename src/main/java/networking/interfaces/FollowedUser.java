/*
 * Callback reporting the follow state for a sender id, with an error flag and message.
 */
package networking.interfaces;

public interface FollowedUser {
    public void onFollowedUser(int senderId, boolean following, boolean isError, String error);
}
