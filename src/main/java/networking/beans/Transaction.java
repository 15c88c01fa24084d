/*
 * One payment of the user: what was paid for, the amount and when ("yyyy-MM-dd HH:mm:ss").
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {
    int id;
    String name, amount;
    @SerializedName("created_at")
    String createdAt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
