/*
 * Callback reporting deletion of the contact with the given id, with error details.
 */
package networking.interfaces;

public interface ContactDeleted {
    public void onContactDeleted(int contactId, boolean isError, String error);
}
