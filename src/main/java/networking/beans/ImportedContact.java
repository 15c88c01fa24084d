/*
 * A contact read from the phone book, to be added to a contacts list. The id is the phone book's
 * own id. The photo travels either as a link, or as Base64 made from the local photo Uri; the Uri
 * itself is only meaningful on this device. The check box state of a row is kept here too.
 */
package networking.beans;

import java.io.Serializable;

public class ImportedContact implements Serializable, Cloneable {
    String id;
    String name, phone, email;
    String photoUri, photoLink, photoBase64;
    /**
     * Being transient keeps the selection out of Java serialization and out of JSON.
     */
    transient boolean checked;

    public ImportedContact(String name, String phone, String email, String photoUri) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.photoUri = photoUri;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getPhotoLink() {
        return photoLink;
    }

    public void setPhotoLink(String photoLink) {
        this.photoLink = photoLink;
    }

    public void setPhotoBase64(String photoBase64) {
        this.photoBase64 = photoBase64;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A field-by-field copy, so changing the copy's photo leaves the original as it was.
     */
    @Override
    public ImportedContact clone() {
        try {
            return (ImportedContact) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
