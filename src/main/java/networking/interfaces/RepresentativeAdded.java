/*
 * Single-method callback taking the added representative as a User, a success flag and an error
 * string.
 */
package networking.interfaces;

import networking.beans.User;

public interface RepresentativeAdded {
    void onRepresentativeAdded(User representative, boolean isSuccessful, String error);
}
