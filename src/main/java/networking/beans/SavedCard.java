/*
 * A payment card saved with the payment provider: its id, the name shown for it (e.g. brand and
 * last digits) and whether it is the default one. Two cards are equal when their ids match.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavedCard implements Serializable {
    int id;
    String name;
    @SerializedName("default")
    boolean isDefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SavedCard && ((SavedCard) obj).getId() == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
