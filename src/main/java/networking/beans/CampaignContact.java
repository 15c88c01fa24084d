/*
 * A serializable record of one contact's results in a campaign. It holds int counters for
 * delivery, subscribe, click and open, ids linking the campaign and the contact, and the nested
 * Contact. Equality and hashing use only id, so two records with the same id collapse to one in
 * hash sets and maps.
 */
package networking.beans;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignContact implements Serializable {
    int id;
    @SerializedName("contact_email")
    String contactEmail;
    int delivery;
    int subscribe;
    int click;
    int open;

    @SerializedName("campaign_id")
    int campaignId;
    @SerializedName("contact_id")
    int contactId;
    Contact contact;

    @SerializedName("created_at")
    String createdAt;

    public int getId() {
        return id;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public int getDelivery() {
        return delivery;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public int getClick() {
        return click;
    }

    public int getOpen() {
        return open;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public int getContactId() {
        return contactId;
    }

    public Contact getContact() {
        return contact;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Uses instanceof, so null gives false and a subclass instance with the same id compares
        // equal.
        if (!(obj instanceof CampaignContact)) return false;

        CampaignContact contact = (CampaignContact) obj;
        return contact.id == id;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps it consistent with equals.
        return id;
    }
}
