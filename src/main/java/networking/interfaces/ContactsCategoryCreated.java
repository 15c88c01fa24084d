/*
 * Callback returning a newly created contacts category, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.ContactsCategory;

public interface ContactsCategoryCreated {
    public void onContactsCategoryCreated(ContactsCategory item, boolean isError, String error);
}
