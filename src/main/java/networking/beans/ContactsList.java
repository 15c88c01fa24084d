/*
 * Represents one contacts list from JSON, with contact, SMS and email counts and opt-out counts
 * under their JSON keys, plus a selection flag. Ids are strings, and equality compares them by
 * value.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactsList implements Serializable {
    String id;
    String title,image;
    @SerializedName("created_at")
    String createdAt;
    String clickSendId,clickSendListName;
    int count,emailCount,categoryId,emailOptOut;
    @SerializedName("SMSCount")
    int smsCount;
    @SerializedName("SMSOptOut")
    int smsOptOut;
    /**
     * Being transient keeps the selection out of Java serialization. Gson also skips transient
     * fields by default, so it stays out of JSON too.
     */
    transient boolean checked;

    /**
     * Builds a list with only a title and a null id; such a list never compares equal by equals.
     */
    public ContactsList(String title) {
        this.title = title;
    }

    public ContactsList() {
     }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public int getSmsCount() {
        return smsCount;
    }

    public int getEmailCount() {
        return emailCount;
    }

    public int getSmsOptOut() {
        return smsOptOut;
    }

    public int getEmailOptOut() {
        return emailOptOut;
    }

    public String getClickSendId() {
        return clickSendId;
    }

    /**
     * Follows the same rule as ContactsCategory.getImage: if the value has no "http" in it, the
     * API host is prefixed.
     */
    public String getImage() {
        if(image!=null&&!image.contains("http")){
            return "https://api.alvorix.com/"+image;
        }
        return image;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Lists are equal only when both ids are non-null and equal as strings; a null id on either
     * side always gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(id==null||obj==null){
            return false;
        }
        if(obj instanceof ContactsList){
            ContactsList c=(ContactsList)obj;
            return c.getId()!=null&&c.getId().equals(id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id==null?0:id.hashCode();
    }
}
