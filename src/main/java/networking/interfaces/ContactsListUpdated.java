/*
 * Callback returning an updated contacts list, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.ContactsList;

public interface ContactsListUpdated {
    public void onContactsListUpdated(ContactsList item, boolean isError, String error);
}
