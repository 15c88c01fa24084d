/*
 * Holds one donation from JSON: amount, user and company ids, sender name and image, and the
 * donating user. Fields without SerializedName are matched by their Java names.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Donation implements Serializable {
    int id,amount;
    @SerializedName("user_id")
    int userId;
    @SerializedName("company_id")
    int companyId;
    @SerializedName("created_at")
    String createdAt;
    String senderName,senderImage;
    User user;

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

    public String getSenderName() {
        return senderName;
    }

    /**
     * Prefixes the API host to any non-null value, and returns null unchanged.
     */
    public String getSenderImage() {
        return senderImage==null?senderImage:"https://api.alvorix.com/"+senderImage;
    }

    public int getAmount() {
        return amount;
    }

    public User getUser() {
        return user;
    }
}
