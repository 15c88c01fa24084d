/*
 * A serializable campaign record with counters, content, links, owner ids, channels and list
 * names, read from JSON keys given by the annotations. It has no setters. Some getters reduce
 * lists to single values or defaults: getTime gives the first schedule or null, getChannels gives
 * an empty list when there are none, and getFromName gives the first sender or an empty string.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Campaign implements Serializable {

    int id;
    int contacts;
    int receivers;
    int clicks;
    int opens;
    int bounce;
    int complaints;

    /**
     * The JSON key contact_list fills this nested list object.
     */
    @SerializedName("contact_list")
    ContactsList contactsList;

    String shortLink;

    @SerializedName("created_at")
    String createdAt;
    ArrayList<CampaignTime> times;
    @SerializedName("updated_at")
    String updatedAt;
    String title;
    @SerializedName("list_id")
    String listId;
    @SerializedName("user_id")
    int userId;
    @SerializedName("company_id")
    int companyId;
    /**
     * The JSON key send_to fills sentTo.
     */
    @SerializedName("send_to")
    int sentTo;
    int smsCount;
    int emailCount;
    String status;
    ArrayList<String> channels;

    ArrayList<String> fromName;

    String content;
    String customType;

    String link;

    ArrayList<String> listsName;

    public int getId() {
        return id;
    }

    public CampaignTime getTime() {
        // Only the first schedule entry is exposed. A null or empty times gives null, so callers
        // must check.
        return times != null && !times.isEmpty() ? times.get(0) : null;
    }

    public String getTitle() {
        return title;
    }

    public int getSentTo() {
        return sentTo;
    }

    public int getSmsCount() {
        return smsCount;
    }

    public int getEmailCount() {
        return emailCount;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * May return null, unlike getChannels.
     */
    public ArrayList<String> getListsName() {
        return listsName;
    }

    public ArrayList<String> getChannels() {
        // A null field yields a new empty list that is not stored, so anything added to it is
        // lost.
        return channels == null ? new ArrayList<>() : channels;
    }

    public String getShortLink() {
        return shortLink;
    }

    public String getFromName() {
        // Only the first sender name is exposed, and a missing or empty list gives "" rather than
        // null.
        return fromName != null && !fromName.isEmpty() ? fromName.get(0) : "";
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getCustomType() {
        return customType;
    }

    public int getUserId() {
        return userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getListId() {
        return listId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getContacts() {
        return contacts;
    }

    public int getReceivers() {
        return receivers;
    }

    public int getClicks() {
        return clicks;
    }

    public int getOpens() {
        return opens;
    }

    public int getBounce() {
        return bounce;
    }

    public int getComplaints() {
        return complaints;
    }

    public ContactsList getContactsList() {
        return contactsList;
    }

}
