/*
 * Describes one revenue record for a company: its amount, status and type as strings, its creation
 * time read from created_at, and the nested company.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Revenue implements Serializable {

    int id;
    int companyId;
    /**
     * Kept as the string received, so callers convert it before doing arithmetic.
     */
    String totalAmount;
    String status;
    String type;
    @SerializedName("created_at")
    String createdAt;
    Company company;

    public int getId() {
        return id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Company getCompany() {
        return company;
    }
}
