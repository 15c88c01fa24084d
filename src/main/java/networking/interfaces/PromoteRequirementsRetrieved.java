/*
 * Single-method callback taking a promote requirements bean, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.PromoteRequirements;

public interface PromoteRequirementsRetrieved {
    void onPromoteRequirementsRetrieved(PromoteRequirements promoteRequirements, boolean isRetrieveSuccessful, String error);
}
