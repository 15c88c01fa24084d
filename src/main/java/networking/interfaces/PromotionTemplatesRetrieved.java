/*
 * Single-method callback taking a list of promotion templates, a success flag and an error string;
 * the list is typed as ArrayList and carries no paging data.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.PromotionTemplate;

public interface PromotionTemplatesRetrieved {
    void onPromotionTemplatesRetrieved(ArrayList<PromotionTemplate> promotionTemplates, boolean isRetrieveSuccessful, String error);
}
