/*
 * Callback delivering a list of categories, together with an error flag and its message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Category;

public interface CategoriesRetrieved {
    public void onCategoriesRetrieved(ArrayList<Category> items, boolean isError, String error);
}
