/*
 * Single-method callback taking a list of saved cards, a success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.SavedCard;

public interface SavedCardsRetrieved {
    void onSavedCardsRetrieved(ArrayList<SavedCard> cards, boolean isRetrieveSuccessful, String error);
}
