/*
 * Holds a person's profile as read from JSON. It has contact and social fields, a status and its
 * color, creation and update times, a Pivot object, and a Review read from the "video" key. Only
 * getImage derives a value; every other getter returns the parsed field.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Founder implements Serializable {

    int id;
    @SerializedName("email_verified")
    int emailVerified;
    /**
     * updated_at keeps its JSON spelling as the field name, so unlike createdAt it needs no
     * SerializedName.
     */
    String name, username, email,phone,birthday,gender,facebook,linkedIn,twitter,instagram,status,type,updated_at,image;
    @SerializedName("status_color")
    String statusColor;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("video")
    Review review;

    Pivot pivot;
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Prefixes the API host to any non-null value and leaves null as it is.
     */
    public String getImage() {
        return image!=null?"https://api.alvorix.com/"+image:image;
    }

    public int getEmailVerified() {
        return emailVerified;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getType() {
        return type;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public Review getReview() {
        return review;
    }
}
