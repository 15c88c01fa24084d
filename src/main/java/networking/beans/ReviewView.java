/*
 * Records one view of a review by a user, with how long it lasted and when it happened. Unlike the
 * reaction record, it can also be built directly through its constructor; duration is an Integer,
 * so null means no duration was given.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewView implements Serializable {

    User user;
    Integer duration;
    @SerializedName("created_at")
    String createdAt;

    public ReviewView(User user, Integer duration, String createdAt) {
        this.user = user;
        this.duration = duration;
        this.createdAt = createdAt;
    }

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
