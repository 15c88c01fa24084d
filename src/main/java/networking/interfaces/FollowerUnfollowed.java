/*
 * Callback reporting that the follower with the given id was unfollowed, with error details.
 */
package networking.interfaces;

public interface FollowerUnfollowed {
    public void onFollowerUnfollowed(int id, boolean isError, String error);
}
