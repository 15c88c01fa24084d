/*
 * Callback reporting that contacts with the given ids were moved, with an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

public interface ContactsMoved {
    public void onContactsMoved(ArrayList<Integer> contactsIds, boolean isError, String error);
}
