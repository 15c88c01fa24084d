/*
 * Body that creates a company, filled by AddCompanyActivity. Fields left null are left out of the
 * JSON. logo is a Base64 image; jobTitle is the creator's position in the company.
 */
package networking.queries;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateCompanyRequest {
    public String name, companyName, slug, logo, phone, website, email, employeesNumber, address, zip, country, state,
            establishedDate, stockName, instagram, twitter, facebook, linkedin, about, jobTitle;
    @SerializedName("company_type")
    public String companyType;
    public ArrayList<String> industries, subCategories;
}
