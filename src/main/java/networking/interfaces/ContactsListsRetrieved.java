/*
 * Callback delivering a list of contacts lists, together with an error flag and its message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ContactsList;

public interface ContactsListsRetrieved {
    public void onContactsListsRetrieved(ArrayList<ContactsList> items, boolean isError, String error);
}
