/*
 * Callback reporting that the follower with the given id was removed, with error details.
 */
package networking.interfaces;

public interface FollowerRemoved {
    public void onFollowerRemoved(int id, boolean isError, String error);
}
