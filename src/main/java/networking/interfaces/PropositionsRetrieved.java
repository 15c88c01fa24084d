/*
 * Single-method callback taking a list of propositions, a retrieval success flag and an error
 * string, with no paging data.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Proposition;

public interface PropositionsRetrieved {
    void onPropositionsRetrieved(ArrayList<Proposition> propositions, boolean isRetrievalSuccessful, String error);
}
