/*
 * Single-method callback taking the integer proposition id, a deletion success flag and an error
 * string.
 */
package networking.interfaces;

public interface PropositionDeleted {
    void onPropositionDeleted(int propositionId, boolean isDeletionSuccessful, String error);
}
