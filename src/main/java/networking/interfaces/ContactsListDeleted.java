/*
 * Callback reporting deletion of a contacts list identified by a URL string, with error details.
 */
package networking.interfaces;

public interface ContactsListDeleted {
    public void onContactsListDeleted(String listUrl, boolean isError, String error);
}
