/*
 * Single-method callback taking the added template, an added flag and an error string.
 */
package networking.interfaces;

import networking.beans.PromotionTemplate;

public interface PromotionTemplateAdded {
    void onPromotionTemplateAdded(PromotionTemplate promotionTemplate, boolean isAdded, String error);
}
