/*
 * The search and filters of the campaign offers list, sent as the JSON body of the search. The
 * keyword list is never null, so a screen can fill it in place.
 */
package networking.queries;

import java.util.ArrayList;

public class CampaignOffersRequest {
    String search, country, city, zip, industry;
    ArrayList<String> keywords = new ArrayList<>();

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords != null ? keywords : new ArrayList<String>();
    }
}
