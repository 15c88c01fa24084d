/*
 * Callback reporting deletion of the contacts category with the given id, with error details.
 */
package networking.interfaces;

public interface ContactsCategoryDeleted {
    public void onContactsCategoryDeleted(int categoryId, boolean isError, String error);
}
