/*
 * Callback delivering a list of followers, plus an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Follower;

public interface FollowersRetrieved {
    public void onFollowersRetrieved(ArrayList<Follower> items, boolean isError, String error);
}
