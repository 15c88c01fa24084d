/*
 * Single-method callback taking the updated representative as a User, a success flag and an error
 * string.
 */
package networking.interfaces;

import networking.beans.User;

public interface RepresentativeUpdated {
    void onRepresentativeUpdated(User representative, boolean isSuccessful, String error);
}
