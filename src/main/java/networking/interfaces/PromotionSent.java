/*
 * Single-method callback taking the sent promote request, a success flag and an error string.
 */
package networking.interfaces;

import networking.beans.PromoteRequest;

public interface PromotionSent {
    void onPromotionSent(PromoteRequest promoteRequest, boolean isSendSuccessful, String error);
}
