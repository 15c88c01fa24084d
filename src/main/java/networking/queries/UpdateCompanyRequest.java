/*
 * Body of a company profile update. Fields left null are left out of the JSON. logo is a Base64
 * image.
 */
package networking.queries;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateCompanyRequest {
    public String logo;
    public String name, companyName, slug, phone, website, employeesNumber, address, zip, country, state, establishedDate,
            stockName, instagram, twitter, facebook, linkedin, about;
    @SerializedName("company_type")
    public String companyType;
    public ArrayList<String> emails, industries, subCategories;
}
