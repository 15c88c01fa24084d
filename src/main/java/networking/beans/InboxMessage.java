/*
 * Holds one inbox message from JSON: subject, type, body, from and to addresses, provider type,
 * and the owning user and related contact with their ids. Equality compares ids only.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InboxMessage implements Serializable {
    int id,userId;
    String subject,messageType,body,fromEmail,toEmail,date,providerType;
    int contactId;
    User user;
    Contact contact;
    /**
     * Only created_at is renamed; other fields such as fromEmail match JSON keys by their Java
     * names.
     */
    @SerializedName("created_at")
    String createdAt;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getBody() {
        return body;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public String getToEmail() {
        return toEmail;
    }

    public String getProviderType() {
        return providerType;
    }

    public int getContactId() {
        return contactId;
    }

    public User getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Contact getContact() {
        return contact;
    }

    public String getDate() {
        return date;
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false; any other argument is compared by id.
        if (obj == null) return false;
        InboxMessage o = (InboxMessage) obj;
        return o.id == id;
    }
}
