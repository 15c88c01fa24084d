/*
 * Single-method callback taking a user, a logged-in flag, a separate success flag and an error
 * string.
 */
package networking.interfaces;

import networking.beans.User;

public interface UserRetrieved {
    void onUserRetrieved(User user, boolean isLoggedIn, boolean isSuccess, String error);
}
