/*
 * Single-method callback taking a pin token, a user id, an email, new-user and verified-pin flags,
 * and an error string.
 */
package networking.interfaces;

public interface UserLoggedIn {
    void onUserLoggedIn(String pinToken, String userId, String userEmail, boolean isNewUser, boolean hasVerifiedPin, String error);
}
