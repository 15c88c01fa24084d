/*
 * Single-method callback taking a list of subscribers, a success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Subscriber;

public interface SubscribersRetrieved {
    void onSubscribersRetrieved(ArrayList<Subscriber> subscribers, boolean isRetrieveSuccessful, String error);
}
