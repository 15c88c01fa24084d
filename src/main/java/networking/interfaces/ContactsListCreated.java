/*
 * Callback returning a newly created contacts list, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.ContactsList;

public interface ContactsListCreated {
    public void onContactsListCreated(ContactsList item, boolean isError, String error);
}
