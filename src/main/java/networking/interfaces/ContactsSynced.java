/*
 * Callback reporting a contact sync with its total as a boxed Integer, plus error state.
 */
package networking.interfaces;

public interface ContactsSynced {
    public void onContactsSynced(Integer totalCount, boolean isError, String error);
}
