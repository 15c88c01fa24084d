/*
 * Single-method callback taking the checked username, an availability flag and an error string.
 */
package networking.interfaces;

public interface UsernameChecked {
    void onUsernameChecked(String username, boolean isAvailable, String error);
}
