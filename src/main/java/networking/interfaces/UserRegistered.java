/*
 * Single-method callback taking the registered user, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.User;

public interface UserRegistered {
    void onUserRegistered(User user, boolean isSuccessful, String error);
}
