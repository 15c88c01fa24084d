/*
 * The search and filters of the influencer marketplace, sent as the JSON body of the search. The
 * lists are never null, so a screen can fill them in place. A copy goes with each request (lists
 * and ages copied too), and the answer is used only while that copy still equals the live filter.
 */
package networking.queries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class InfluencerResultsRequest implements Cloneable {
    String search, country, city, zip, industry;
    /**
     * Each list starts empty and is never swapped for null: setKeywords replaces null with a new
     * list, and the other three have no setter, so screens add to them through their getters.
     */
    ArrayList<String> keywords = new ArrayList<>();
    ArrayList<String> languages = new ArrayList<>();
    ArrayList<String> gender = new ArrayList<>();
    ArrayList<String> social = new ArrayList<>();
    /**
     * Lower and upper age, in that order.
     */
    Integer[] age;
    /**
     * Boxed so it stays null until setYears is called; null and 0 count as different filters in
     * equals.
     */
    Integer years;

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

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public ArrayList<String> getGender() {
        return gender;
    }

    public ArrayList<String> getSocial() {
        return social;
    }

    public Integer[] getAge() {
        return age;
    }

    /**
     * Stores the array itself, null included; a later edit to the caller's array changes this
     * filter too, but not a clone taken before it.
     */
    public void setAge(Integer[] age) {
        this.age = age;
    }

    public Integer getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    @Override
    public InfluencerResultsRequest clone() {
        try {
            // Object.clone copies each field by reference; the Strings and Integers it shares
            // cannot change, but the lists and the array can, so each is copied below to keep the
            // sent copy fixed while the screen keeps editing the live filter.
            InfluencerResultsRequest copy = (InfluencerResultsRequest) super.clone();
            copy.keywords = new ArrayList<>(keywords);
            copy.languages = new ArrayList<>(languages);
            copy.gender = new ArrayList<>(gender);
            copy.social = new ArrayList<>(social);
            copy.age = age != null ? age.clone() : null;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable; the error only keeps the
            // compiler's checked exception out of the signature.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InfluencerResultsRequest)) return false;
        InfluencerResultsRequest other = (InfluencerResultsRequest) obj;
        // Lists match only element by element in the same order, so ["en","fr"] and ["fr","en"]
        // differ; age compares by contents, so two separate {18, 30} arrays match, and two null
        // arrays match as well.
        return Objects.equals(search, other.search) && Objects.equals(country, other.country)
                && Objects.equals(city, other.city) && Objects.equals(zip, other.zip)
                && Objects.equals(industry, other.industry) && Objects.equals(keywords, other.keywords)
                && Objects.equals(languages, other.languages) && Objects.equals(gender, other.gender)
                && Objects.equals(social, other.social) && Arrays.equals(age, other.age)
                && Objects.equals(years, other.years);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes age by contents, like Arrays.equals above; hashing the array
        // object itself would give two equal filters different hashes.
        return Objects.hash(search, country, city, zip, industry, keywords, languages, gender, social, Arrays.hashCode(age), years);
    }
}
