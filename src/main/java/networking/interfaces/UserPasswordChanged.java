/*
 * Single-method callback taking only a success flag and an error string.
 */
package networking.interfaces;

public interface UserPasswordChanged {
    void onUserPasswordChanged(boolean isSuccessful, String error);
}
