/*
 * Holds one comment as read from JSON, with its like and dislike counts and the current user's
 * reaction. getMyAction and setMyAction work together to keep those counts in step with the
 * reaction, so a screen can show a change without reloading the comment.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {
    int id,reviewId,userId;
    @SerializedName("likes_count")
    int likes;
    @SerializedName("dislikes_count")
    int dislikes;
    String comment,myAction;
    @SerializedName("created_at")
    String createdAt;
    User user;

    public Comment() {
    }

    public Comment(String comment, String createdAt, int likes, int dislikes, User user) {
        this.comment = comment;
        this.createdAt = createdAt;
        this.likes = likes;
        this.dislikes = dislikes;
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getLikes() {
        return likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    /**
     * A missing reaction reads as "none", so callers and setMyAction can always switch on a
     * non-null string.
     */
    public String getMyAction() {
        return myAction==null?"none":myAction;
    }

    public User getUser() {
        return user;
    }

    /**
     * Moves the reaction to the given value and changes the counts by the difference. For example,
     * with current "like", likes 5 and dislikes 2, calling with "dislike" gives likes 4, dislikes
     * 3 and stores "dislike". Calling with "like" instead gives likes 4 and stores "none". From
     * "none", only the chosen count rises, and "none" to "none" changes nothing. A target other
     * than "like" or "dislike" changes no count, but it is still stored.
     */
    public void setMyAction(String to) {
        String thisGuy=getMyAction();
        // Repeating the current action undoes it
        switch (thisGuy){
            case "like":
                switch (to){
                    case "like":
                        likes--;
                        to="none";
                        break;
                    case "dislike":
                        likes--;
                        dislikes++;
                        break;
                }
                break;
            case "dislike":
                switch (to){
                    case "like":
                        likes++;
                        dislikes--;
                        break;
                    case "dislike":
                        dislikes--;
                        to="none";
                        break;
                }
                break;
                case "none":
                    switch (to){
                        case "like":
                        likes++;
                        break;
                        case "dislike":
                            dislikes++;
                            break;
                    }
                    break;
        }
        myAction = to;
    }

    public int getReviewId() {
        return reviewId;
    }

    public int getUserId() {
        return userId;
    }
}
