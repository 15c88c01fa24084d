/*
 * Single-method callback taking the integer representative id, a success flag and an error string.
 */
package networking.interfaces;

public interface RepresentativeDeleted {
    void onRepresentativeDeleted(int representativeId, boolean isSuccessful, String error);
}
