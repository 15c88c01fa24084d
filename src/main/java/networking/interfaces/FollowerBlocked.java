/*
 * Callback reporting that the follower with the given id was blocked, with error details.
 */
package networking.interfaces;

public interface FollowerBlocked {
    public void onFollowerBlocked(int id, boolean isError, String error);
}
