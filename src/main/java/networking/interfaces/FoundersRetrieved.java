/*
 * Callback delivering founders as a list of Review objects, with an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Review;

public interface FoundersRetrieved {
    public void onFoundersRetrieved(ArrayList<Review> items, boolean isError, String error);
}
