/*
 * One notification from JSON (or from a push message's data): who it is about (name, username,
 * picture), its title and date, whether it was read, and the owner it leads to (ownerType and
 * ownerId, used to open the matching screen).
 */
package networking.beans;

import java.io.Serializable;

public class Notification implements Serializable {
    int id, ownerId;
    String name, username, picture, title, date, ownerType;
    boolean read;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
