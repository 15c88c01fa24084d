/*
 * Holds one rating a user gave a company, read with Gson; the rate value can be changed locally
 * through the only setter.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRate implements Serializable {
    private int id, userId, companyId;
    private float rate;
    /**
     * Filled from the JSON key created_at.
     */
    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public float getRate() {
        return rate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
