/*
 * Callback reporting deletion of contacts by their ids, with an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

public interface ContactsDeleted {
    public void onContactsDeleted(ArrayList<Integer> contactsIds, boolean isError, String error);
}
