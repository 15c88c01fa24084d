/*
 * Callback delivering a list of associate users, plus an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.User;

public interface AssociatesRetrieved {
    public void onAssociatesRetrieved(ArrayList<User> items, boolean isError, String error);
}
