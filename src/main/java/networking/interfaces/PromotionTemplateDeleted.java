/*
 * Single-method callback taking the integer template id, a delete success flag and an error
 * string.
 */
package networking.interfaces;

public interface PromotionTemplateDeleted {
    void onPromotionTemplateDeleted(int templateId, boolean isDeleteSuccessful, String error);
}
