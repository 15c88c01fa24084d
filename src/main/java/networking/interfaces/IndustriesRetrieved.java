/*
 * Callback delivering industries as a list of strings, plus an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

public interface IndustriesRetrieved {
    public void onIndustriesRetrieved(ArrayList<String> items, boolean isError, String error);
}
