/*
 * Callback delivering the saved-card list after adding a card, with error state.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.SavedCard;

public interface CardAdded {
    public void onCardAdded(ArrayList<SavedCard> items, boolean isError, String error);
}
