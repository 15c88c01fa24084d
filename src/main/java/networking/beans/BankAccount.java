/*
 * A read-only serializable bank account record with getters only; the JSON key created_at fills
 * createdAt. isDefault does not depend on any field.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankAccount implements Serializable {
    int id;
    String name;
    String bankName;
    String bankLogo;
    String last4;
    String holderName;
    String holderType;

    @SerializedName("created_at")
    String createdAt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getLast4() {
        return last4;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getHolderType() {
        return holderType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Always returns false, since no field backs this flag.
     */
    public boolean isDefault() {
        return false;
    }

}
