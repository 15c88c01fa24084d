/*
 * Callback delivering a list of available numbers, together with an error flag and message for
 * failed retrieval.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.AvailableNumber;

public interface AvailableNumbersRetrieved {
    public void onAvailableNumbersRetrieved(ArrayList<AvailableNumber> items, boolean isError, String error);
}
