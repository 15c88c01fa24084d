/*
 * Records one user's reaction to a review with its creation time from created_at; duration is an
 * Integer, so a missing value stays null rather than 0.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewReaction implements Serializable {

    User user;
    Integer duration;
    @SerializedName("created_at")
    String createdAt;

    public User getUser() {
        return user;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
