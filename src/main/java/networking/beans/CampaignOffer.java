/*
 * A serializable offer record with content, scheduling, targeting and budget fields plus a nested
 * Company and User. Only applied can change after reading, through setApplied. Equality and
 * hashing use id alone, so a refreshed copy of an offer counts as the same element in sets and
 * maps.
 */
package networking.beans;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class CampaignOffer implements Serializable {

    int id;
    int userId;
    int companyId;
    /**
     * The only mutable field, changed through setApplied.
     */
    boolean applied;

    String date;
    String time;
    String filesUrl;
    String sharedUrl;
    String campaignContent;
    String videoContent;
    String instructions;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("updated_at")
    String updatedAt;
    boolean isMine;
    ArrayList<String> channels;

    String budget;
    String duration;
    String country;
    String state;
    String minIGFollowers;

    Company company;

    User user;

    /**
     * Returns the list as stored, which may be null, unlike Campaign.getChannels.
     */
    public ArrayList<String> getChannels() {
        return channels;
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

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getFilesUrl() {
        return filesUrl;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public String getCampaignContent() {
        return campaignContent;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isMine() {
        return isMine;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public String getBudget() {
        return budget;
    }

    public String getDuration() {
        return duration;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getMinIGFollowers() {
        return minIGFollowers;
    }

    public Company getCompany() {
        return company;
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // The getClass comparison means null and subclass instances are never equal.
        if (obj == null || getClass() != obj.getClass()) return false;
        CampaignOffer that = (CampaignOffer) obj;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Equals 31 + id; for example, id 5 hashes to 36. It stays consistent with equals because
        // both use only id.
        return Objects.hash(id);
    }
}
