/*
 * Holds a contact-sync progress snapshot read with Gson: total, finished and successful counts,
 * available and used balance, a completion flag and the synced contacts, all exposed read-only
 * through getters.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SyncStatus implements Serializable {
    ArrayList<Contact> contacts;
    int total, finished;
    /**
     * Gson fills this field from the JSON key successed, not from the field name.
     */
    @SerializedName("successed")
    int successful;
    int availableBalance, usedBalance;
    boolean completed;

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public int getTotal() {
        return total;
    }

    public int getFinished() {
        return finished;
    }

    public int getSuccessful() {
        return successful;
    }

    public int getAvailableBalance() {
        return availableBalance;
    }

    public int getUsedBalance() {
        return usedBalance;
    }

    public boolean isCompleted() {
        return completed;
    }
}
