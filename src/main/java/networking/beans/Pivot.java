/*
 * Maps the snake_case JSON of a record linking a user to a company: the role, position, company
 * email, and that email's verification code and state.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pivot implements Serializable {

    @SerializedName("company_id")
    int companyId;
    @SerializedName("user_id")
    int userId;
    @SerializedName("role_id")
    int roleId;
    String position;
    @SerializedName("company_email")
    String companyEmail;
    @SerializedName("verification_code")
    String verificationCode;
    /**
     * Read as a number, not a boolean, so the JSON must supply a numeric value here; callers
     * decide what each number means.
     */
    @SerializedName("email_verified")
    int emailVerified;

    public int getCompanyId() {
        return companyId;
    }

    public int getUserId() {
        return userId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getPosition() {
        return position;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public int getEmailVerified() {
        return emailVerified;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
