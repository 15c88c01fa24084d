/*
 * Single-method callback taking the updated template, an updated flag and an error string.
 */
package networking.interfaces;

import networking.beans.PromotionTemplate;

public interface PromotionTemplateUpdated {
    void onPromotionTemplateUpdated(PromotionTemplate promotionTemplate, boolean isUpdated, String error);
}
