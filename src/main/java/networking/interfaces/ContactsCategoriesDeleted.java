/*
 * Callback reporting deletion of contact categories by their ids, with error details.
 */
package networking.interfaces;

import java.util.ArrayList;

public interface ContactsCategoriesDeleted {
    public void onContactsCategoriesDeleted(ArrayList<Integer> categoriesIds, boolean isError, String error);
}
