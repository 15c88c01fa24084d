/*
 * Callback reporting a follow toggle with sender id, a count, the new state and errors.
 */
package networking.interfaces;

public interface FollowToggled {
    public void onFollowToggled(int senderId, int count, boolean following, boolean isError, String error);
}
