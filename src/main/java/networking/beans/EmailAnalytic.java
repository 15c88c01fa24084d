/*
 * Holds delivery statistics for one email campaign and contact: status, open and click counts,
 * soft and hard bounce counts, and the contact read from the "client" key.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailAnalytic implements Serializable {
    /**
     * The id is the campaign id, so two entries compare equal only when both their campaign
     * and their contact match.
     */
    @SerializedName("email_campaign_id")
    int id;
    String status;
    @SerializedName("open_count")
    int openCount;
    @SerializedName("click_count")
    int clickCount;
    @SerializedName("soft_bounce_count")
    int softBounceCount;
    @SerializedName("hard_bounce_count")
    int hardBounceCount;
    @SerializedName("client")
    Contact contact;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getOpenCount() {
        return openCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getSoftBounceCount() {
        return softBounceCount;
    }

    public int getHardBounceCount() {
        return hardBounceCount;
    }

    public Contact getContact() {
        return contact;
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false; any other argument is compared by id and contact.
        if (obj == null) return false;
        EmailAnalytic o = (EmailAnalytic) obj;
        return o.id == id && (contact == null ? o.contact == null : contact.equals(o.contact));
    }
}
