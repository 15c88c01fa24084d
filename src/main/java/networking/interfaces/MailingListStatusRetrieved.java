/*
 * Single-method callback taking a mailing-list membership flag, a success flag and an error
 * string.
 */
package networking.interfaces;

public interface MailingListStatusRetrieved {
    void onMailingListStatusRetrieved(boolean isMember, boolean isRetrieveSuccessful, String error);
}
