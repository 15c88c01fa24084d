/*
 * Maps a company profile from JSON and adds helpers for display. Relative logo and QR paths become
 * absolute URLs on a fixed API host. Several list and object getters hand back an empty value
 * instead of null. isRepresentative checks the representatives against the signed-in user held by
 * the app singleton. Follow and subscribe flags and their counters can be set, so a screen can
 * show a change locally. Two instances are equal when their ids match.
 */
package networking.beans;

import com.alvorix.app.CApp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Company implements Serializable {

    int id, verified, active, rateCount;
    String name,token,companyName,slug, address, city, country, state, zip, establishedDate,about,longDescription, qrCode,logo,linkedin, facebook, twitter, instagram,phone,website,employeesNumber,email,stockName,followersCount,subscribersCount,facebookId;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("company_type")
    String companyType;
    @SerializedName("sms_phone")
    String smsPhone;
    float rateValue,largestRateValue;
    @SerializedName("totalRateValue")
    int totalRates;
    PaymentInfo paymentInfo;
    Location location;
    ArrayList<String>emails,permissions;
    ArrayList<User>representatives;
    boolean following,subscribed,acceptsDonation;
    Followers followers;
    int reviewsCount;
    /**
     * The JSON key "rates" fills userRates, while "rateSlider" fills rates. The Java names and
     * JSON keys cross over, so callers must pick the getter by its Java name.
     */
    @SerializedName("rates")
    ArrayList<UserRate> userRates;
    @SerializedName("rateSlider")
    ArrayList<Rate> rates;
    /**
     * These start as empty lists, so a profile whose JSON leaves out these keys still has a list;
     * the getters below also guard against null.
     */
    ArrayList<String>industries=new ArrayList<>();
    ArrayList<String>subCategories=new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * A value starting with "http" is returned as it is. Any other non-null value is treated as a
     * path and gets the API host prefix, so "uploads/a.png" becomes the host plus "uploads/a.png".
     * Null stays null.
     */
    public String getLogo() {
        if(logo!=null){
            if(logo.startsWith("http")){
                return logo;
            }
            return "https://api.alvorix.com/" + logo;
        }else {
            return logo;
        }
    }

    /**
     * Creates and keeps an empty list when none was parsed, so additions made to the returned list
     * are seen on later calls.
     */
    public ArrayList<String> getPermissions() {
        if(permissions==null){
            permissions=new ArrayList<>();
        }
        return permissions;
    }

    public String getStockName() {
        return stockName;
    }

    public ArrayList<UserRate> getUserRates() {
        return userRates;
    }

    public ArrayList<Rate> getRates() {
        return rates;
    }

    public int getTotalRates() {
        return totalRates;
    }

    public float getLargestRateValue() {
        return largestRateValue;
    }

    public int getRateCount() {
        return rateCount;
    }

    public float getRateValue() {
        return rateValue;
    }

    /**
     * Unlike getPermissions, a null field gives a fresh empty list on each call, and that list is
     * not stored.
     */
    public ArrayList<String> getIndustries() {
        return industries==null?new ArrayList<String>():industries;
    }

    public ArrayList<String> getSubCategories() {
        return subCategories==null?new ArrayList<String>():subCategories;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }

    public String getEmployeesNumber() {
        return employeesNumber;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<String> getEmails() {
        if (emails == null) {
            emails = new ArrayList<>();
        }
        return emails;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Creates and keeps an empty Followers when none was parsed, so the result is never null.
     */
    public Followers getFollowers() {
        if(followers==null){
            followers=new Followers();
        }
        return followers;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getEstablishedDate() {
        return establishedDate;
    }

    public String getAbout() {
        return about;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getLinkedin() {
        return linkedin;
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

    /**
     * Follows the same rule as getLogo: full "http" URLs pass through, other paths get the API
     * host prefix, and null stays null.
     */
    public String getQrCode() {
        if(qrCode!=null){
            if(qrCode.startsWith("http")){
                return qrCode;
            }
            return "https://api.alvorix.com/" + qrCode;
        }else {
            return qrCode;
        }    }

    public int getVerified() {
        return verified;
    }

    public int getActive() {
        return active;
    }

    public String getToken() {
        return token;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Uses the first representative's name; returns "N/A" when the list is null or empty.
     */
    public String getFounderName() {
        if(representatives==null||representatives.isEmpty()){
            return "N/A";
        }
        return representatives.get(0).getName();
    }

    /**
     * True only when a representative has the same id as the user from
     * CApp.getInstance().getSignedInUser(). It is false when there are no representatives, no app
     * instance or no such user.
     */
    public boolean isRepresentative(){
        if(representatives==null||representatives.isEmpty()){
            return false;
        }
        if(CApp.getInstance()==null || CApp.getInstance().getSignedInUser()==null){
            return false;
        }
        for (User r:
                representatives) {
            if(r.getId()==CApp.getInstance().getSignedInUser().getId()){
                return true;
            }
        }
        return false;
    }


    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * The follower and subscriber counts are kept as strings, so these setters take text that is
     * already formatted.
     */
    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getFollowersCount() {
        return followersCount;
    }

    public String getSubscribersCount() {
        return subscribersCount;
    }

    public void setSubscribersCount(String subscribersCount) {
        this.subscribersCount = subscribersCount;
    }

    public ArrayList<User> getRepresentatives() {
        return representatives;
    }

    /**
     * An empty facebookId is reported as null, so callers need only a null check.
     */
    public String getFacebookId() {
        if(facebookId!=null&&facebookId.isEmpty()){
            return null;
        }
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public boolean isAcceptsDonation() {
        return acceptsDonation;
    }

    /**
     * Equality rests on id alone, and an object of any other type is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Company){
            return ((Company)obj).getId()==id;
        }else {
              return false;
        }
    }

    @Override
    public int hashCode() {
        return id;
    }
}
