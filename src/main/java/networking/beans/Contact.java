/*
 * One contact of a contacts list, from JSON: name, ways to reach the person, address, work, social
 * links and spoken languages, plus the list it belongs to. The check box state of a row is kept
 * here too. Two contacts are equal when their ids match.
 */
package networking.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class Contact implements Serializable {
    int id, listId;
    String name, email, phone, image, gender, address, country, state, zipCode, company, jobTitle, hashtag, website;
    String facebook, twitter, instagram, linkedin, tiktok, youtube, alvorix;
    ArrayList<String> languages;
    /**
     * Being transient keeps the selection out of Java serialization and out of JSON.
     */
    transient boolean checked;

    public int getId() {
        return id;
    }

    public int getListId() {
        return listId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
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

    public String getCompany() {
        return company;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getHashtag() {
        return hashtag;
    }

    public String getWebsite() {
        return website;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getTiktok() {
        return tiktok;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getAlvorix() {
        return alvorix;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Contact && ((Contact) obj).getId() == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
