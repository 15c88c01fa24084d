/*
 * Callback reporting deletion of several contacts lists identified by URL strings, with error
 * details.
 */
package networking.interfaces;

import java.util.ArrayList;

public interface ContactsListsDeleted {
    public void onContactsListsDeleted(ArrayList<String> listsUrls, boolean isError, String error);
}
