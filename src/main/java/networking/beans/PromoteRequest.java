/*
 * Holds a promotion request as Gson builds it from JSON, with its nested user, company, last chat
 * message, and the campaign offer read from the template key. Only created_at, updated_at and
 * template are renamed explicitly; the other fields are matched by their field names.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoteRequest implements Serializable {

    int id;
    int userId;
    int companyId;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("updated_at")
    String updatedAt;
    User user;
    boolean status;
    /**
     * Integer rather than int, so a missing or null template id stays null instead of turning into
     * 0.
     */
    Integer templateId;
    String totalPayment;
    int influencerId;
    String source;
    ChatMessage lastMessage;
    Company company;
    @SerializedName("template")
    CampaignOffer campaignOffer;

    public boolean isStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public User getUser() {
        return user;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public int getInfluencerId() {
        return influencerId;
    }

    public String getSource() {
        return source;
    }

    public Company getCompany() {
        return company;
    }

    public CampaignOffer getCampaignOffer() {
        return campaignOffer;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches on id alone, so two copies of the same request loaded at different times compare
        // equal even when their status or last message differ.
        return obj != null && obj instanceof PromoteRequest && ((PromoteRequest) obj).getId() == id;
    }
}
