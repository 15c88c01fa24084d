/*
 * Single-method callback taking a list of users, a success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.User;

public interface UsersRetrieved {
    void onUsersRetrieved(ArrayList<User> users, boolean isRetrieveSuccessful, String error);
}
