/*
 * Callback delivering a list of contact categories, together with an error flag and its message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ContactsCategory;

public interface ContactsCategoriesRetrieved {
    public void onContactsCategoriesRetrieved(ArrayList<ContactsCategory> items, boolean isError, String error);
}
