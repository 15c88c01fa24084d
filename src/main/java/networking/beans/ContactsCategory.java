/*
 * Holds one contacts category from JSON, with list, SMS and email counts and an image path, plus a
 * checked flag for selection. Equality and hashing both use id alone, so copies of a category
 * loaded at different times match in sets and maps.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ContactsCategory implements Serializable {

    int id,userId;
    @SerializedName("lists_count")
    int listsCount;
    String name,normalName,date,time;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("updated_at")
    String updatedAt;
    int sms,emails;
    String image;
    /**
     * Unlike ContactsList.checked, this flag is not transient, so it goes along when the object is
     * serialized.
     */
    boolean checked=false;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getNormalName() {
        return normalName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getListsCount() {
        return listsCount;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getSms() {
        return sms;
    }

    public int getEmails() {
        return emails;
    }

    /**
     * A value that has no "http" anywhere in it gets the API host prefix, so "img/c.png" becomes
     * the host plus "img/c.png". Values that contain "http", and null, come back unchanged.
     */
    public String getImage() {
        if(image!=null&&!image.contains("http")){
            return "https://api.alvorix.com/"+image;
        }
        return image;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ContactsCategory that = (ContactsCategory) obj;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
