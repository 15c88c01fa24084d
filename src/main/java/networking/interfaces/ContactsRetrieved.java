/*
 * Callback delivering one page of contacts with next, previous and first strings, current and last
 * page numbers, total count and error state.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Contact;

public interface ContactsRetrieved {
    public void onContactsRetrieved(ArrayList<Contact> items, String next, String previous, String first, int currentPage, int lastPage, int total, boolean isError, String error);
}
