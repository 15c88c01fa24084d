/*
 * Single-method callback taking the updated user, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.User;

public interface UserUpdated {
    void onUserUpdated(User user, boolean isSuccessful, String error);
}
