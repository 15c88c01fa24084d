/*
 * Callback delivering the saved-card list after removing a card, with error state.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.SavedCard;

public interface CardRemoved {
    public void onCardRemoved(ArrayList<SavedCard> items, boolean isError, String error);
}
