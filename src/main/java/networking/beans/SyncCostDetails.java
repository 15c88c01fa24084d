/*
 * Holds the quoted cost of syncing contacts: total cost and payment as strings, the current sync
 * balance, pending and total contact counts, whether the balance covers the cost, and the charge
 * package.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SyncCostDetails implements Serializable {
    String totalCost, totalPayment;
    int syncBalance, pendingContacts, totalContacts;
    boolean hasSufficientBalance;

    /**
     * Mapped from the JSON key package, since that word is a Java keyword and cannot be a field
     * name.
     */
    @SerializedName("package")
    ChargePackage chargePackage;

    public int getSyncBalance() {
        return syncBalance;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public boolean isHasSufficientBalance() {
        return hasSufficientBalance;
    }

    public int getTotalContacts() {
        return totalContacts;
    }

    public ChargePackage getChargePackage() {
        return chargePackage;
    }

    public int getPendingContacts() {
        return pendingContacts;
    }
}
