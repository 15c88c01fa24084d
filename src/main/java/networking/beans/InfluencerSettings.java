/*
 * Carries editable settings through public fields and matching getters and setters, so it can be
 * filled from JSON and then changed in code. getAllTags merges the two string lists, title and
 * tags, into one list without duplicates.
 */
package networking.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class InfluencerSettings implements Serializable {
    public boolean status;
    public String yearsOfExperience,address,country,state,zipCode,industry;
    /**
     * All three may be null after parsing. getTitle and getTags turn null into an empty list that
     * is not stored, while getServices returns its field as it is, null included.
     */
    public ArrayList<String> title,tags;
    public ArrayList<SocialService> services;

     public boolean isStatus() {
        return status;
    }

    public String getYearsOfExperience() {
        return yearsOfExperience;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public ArrayList<String> getTitle() {
        return title==null?new ArrayList<String>():title;
    }

    public String getIndustry() {
        return industry;
    }

    public ArrayList<String> getTags() {
        return tags==null?new ArrayList<String>():tags;
    }
    /**
     * Builds a new list with titles first and then tags, keeping only the first time each value
     * appears. For example, title ["Chef","Writer"] and tags ["Writer","Travel"] give
     * ["Chef","Writer","Travel"]. Each duplicate check uses contains, so it scans the list built
     * so far.
     */
    public ArrayList<String> getAllTags() {
        ArrayList<String> newTags=new ArrayList<>();
        for (String s:getTitle()) {
            if(!newTags.contains(s)){
                newTags.add(s);
            }
        }
         for (String s:getTags()) {
            if(!newTags.contains(s)){
                newTags.add(s);
            }
        }

        return newTags;
    }

    public ArrayList<SocialService> getServices() {
        return services;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setYearsOfExperience(String yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setTitle(ArrayList<String> title) {
        this.title = title;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setServices(ArrayList<SocialService> services) {
        this.services = services;
    }
}
