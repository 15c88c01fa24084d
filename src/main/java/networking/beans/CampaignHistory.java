/*
 * A read-only serializable entry holding ids, a type, a text and two date strings. Only created_at
 * has an explicit JSON name; userId and companyId carry no @SerializedName.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignHistory implements Serializable {
    int id;
    int userId;
    @SerializedName("created_at")
    String createdAt;
    int companyId;
    String type;
    String text;
    String date;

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

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }
}
