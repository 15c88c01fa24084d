/*
 * Records one follow of a company from JSON, with user and company ids kept as strings. Equality
 * uses the numeric id.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Follower implements Serializable {
    int id;
    String userId;
    @SerializedName("company_id")
    String companyId;
    @SerializedName("created_at")
    String createdAt;
    User user,follower;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns user, and falls back to follower when user is null, so either field can supply the
     * person.
     */
    public User getUser() {
        return user==null?follower:user;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Follower && ((Follower) obj).getId() == id;
    }
}
