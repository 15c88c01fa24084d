/*
 * Holds a saved promotion template: schedule, content and file links, instructions, budget, target
 * channels, and audience filters such as duration, country, state and minimum Instagram followers,
 * all kept as strings just as received. Equality and hashing both use only id, so templates act as
 * consistent keys in hash sets and maps and still match across reloads when other fields change.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class PromotionTemplate implements Serializable {

    int id;
    int companyId;
    /**
     * Budget, date and time stay strings, so callers parse them and must handle null or badly
     * formed values themselves.
     */
    String date, time, filesUrl, sharedUrl, campaignContent, videoContent, instructions, budget;
    ArrayList<String> channels;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("updated_at")
    String updatedAt;

    /**
     * Also strings, including the follower minimum, which callers have to convert before comparing
     * it to a number.
     */
    String duration, country, state, minIGFollowers;

    public ArrayList<String> getChannels() {
        return channels;
    }

    public int getId() {
        return id;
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


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // PromotionTemplate even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;
        PromotionTemplate that = (PromotionTemplate) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
