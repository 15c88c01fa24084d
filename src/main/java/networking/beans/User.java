/*
 * Models a user profile read with Gson, carrying identity, contact and social handles, rating
 * data, companies, payment state and influencer settings. Most members are plain getters. A few
 * setters let callers patch state locally, such as follow status, unread count, companies, video
 * and influencer settings. The image and QR code getters turn relative paths into absolute URLs.
 * Payment info, saved cards and follower counts are created on first read, so those getters return
 * an empty object instead of null. Equality rests on the numeric id alone.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Serializable {
    int id, unreadCount;
    String name, birthday, phone, SMSPhoneNumber, lastJobTitle, lastCompanyName, image, gender, email_verified, facebook, linkedin, twitter, instagram,
            alvorix, status, qrCode, action, created_at, updated_at,
            position;
    /**
     * Gson reads the JSON key status_color into this field.
     */
    @SerializedName("status_color")
    String statusColor;
    float rateValue;
    int rateCount;
    ArrayList<Company> companies;
    boolean hasBankAccount, hasStripePrimaryCard, isFollowing, hasPrimaryBankAccount, isStripeConnected;
    SocialFollowersCount socialFollowersCount;
    /**
     * Filled from the JSON key PayMeLink.
     */
    @SerializedName("PayMeLink")
    String payMeLink;
    String emailContactsCount, smsContactsCount, username, email;
    InfluencerSettings influencer;
    PaymentInfo paymentInfo;
    ArrayList<SavedCard> savedCards;
    ArrayList<String> permissions;
    /**
     * Filled from the JSON key influencerRateSlider, so the JSON name differs from the field name.
     */
    @SerializedName("influencerRateSlider")
    ArrayList<Rate> rates;
    Review video;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSMSPhoneNumber() {
        return SMSPhoneNumber;
    }

    public void setSMSPhoneNumber(String SMSPhoneNumber) {
        this.SMSPhoneNumber = SMSPhoneNumber;
    }

    public String getLastJobTitle() {
        return lastJobTitle;
    }

    public String getLastCompanyName() {
        return lastCompanyName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public InfluencerSettings getInfluencer() {
        return influencer;
    }

    public String getImage() {
        if (image != null) {
            if (image.startsWith("http"))
                return image;
            return "https://api.service.example/" + image;
        }
        return image;
    }

    public String getEmail_verified() {
        return email_verified;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getAlvorix() {
        return alvorix;
    }

    /**
     * Follows the same rule as getImage: null stays null, values starting with http pass through,
     * and other values get the API host prepended.
     */
    public String getQrCode() {
        if (qrCode != null) {
            if (qrCode.startsWith("http"))
                return qrCode;
            return "https://api.service.example/" + qrCode;
        }
        return qrCode;
    }

    public String getAction() {
        return action;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isHasStripePrimaryCard() {
        return hasStripePrimaryCard;
    }

    public boolean isHasPrimaryBankAccount() {
        return hasPrimaryBankAccount;
    }

    public boolean isStripeConnected() {
        return isStripeConnected;
    }

    public float getRateValue() {
        return rateValue;
    }

    public int getRateCount() {
        return rateCount;
    }

    public ArrayList<Rate> getRates() {
        return rates;
    }

    public ArrayList<Company> getCompanies() {
        return companies;
    }

    /**
     * When no PaymentInfo was deserialized, creates an empty one and stores it. Later calls return
     * that same instance, and callers never see null.
     */
    public PaymentInfo getPaymentInfo() {
        if (paymentInfo == null) {
            paymentInfo = new PaymentInfo();
        }
        return paymentInfo;
    }

    /**
     * Follows the same lazy rule as getPaymentInfo: an absent list becomes an empty list stored on
     * this user. Items added to the returned list therefore stay with the user.
     */
    public ArrayList<SavedCard> getSavedCards() {
        if (savedCards == null) {
            savedCards = new ArrayList<>();
        }
        return savedCards;
    }

    /**
     * Creates and keeps an empty counts object when the field is absent. Because
     * SocialFollowersCount is an inner class, the new instance is bound to this User.
     */
    public SocialFollowersCount getSocialFollowersCount() {
        if (socialFollowersCount == null) {
            socialFollowersCount = new SocialFollowersCount();
        }
        return socialFollowersCount;
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    public String getPosition() {
        return position;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setCompanies(ArrayList<Company> companies) {
        this.companies = companies;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isHasBankAccount() {
        return hasBankAccount;
    }

    public String getPayMeLink() {
        return payMeLink;
    }

    public Review getVideo() {
        return video;
    }

    public void setVideo(Review video) {
        this.video = video;
    }

    public String getEmailContactsCount() {
        return emailContactsCount;
    }

    public String getSmsContactsCount() {
        return smsContactsCount;
    }

    public void setInfluencer(InfluencerSettings influencer) {
        this.influencer = influencer;
    }

    /**
     * Two users are equal when both are User instances with the same id, and every other field is
     * ignored. A stale copy and a refreshed copy of one user therefore compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof User) && (((User) obj).getId() == this.getId());
    }

    /**
     * Holds per-network follower counts as strings, as received. As a non-static inner class, each
     * instance holds a reference to its enclosing User.
     */
    public class SocialFollowersCount implements Serializable {
        private String twitter;
        private String facebook;
        private String instagram;
        private String linkedin;
        private String tiktok;

        public String getTwitter() {
            return twitter;
        }

        public String getFacebook() {
            return facebook;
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
    }
}
