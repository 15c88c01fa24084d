/*
 * Callback reporting that the follower with the given id was unblocked, with error details.
 */
package networking.interfaces;

public interface FollowerUnblocked {
    public void onFollowerUnblocked(int id, boolean isError, String error);
}
