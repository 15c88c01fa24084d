/*
 * Single-method callback taking the membership flag after a toggle, a success flag and an error
 * string.
 */
package networking.interfaces;

public interface MailingListStatusToggled {
    void onMailingListStatusToggled(boolean isMember, boolean isToggleSuccessful, String error);
}
