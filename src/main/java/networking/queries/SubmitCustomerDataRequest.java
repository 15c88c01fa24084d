/*
 * A customer's video review taken in the collect-reviews mode, waiting to be uploaded: who the
 * customer is, the video, and its thumbnail (as a Bitmap when taken, written to a file before the
 * upload).
 */
package networking.queries;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Neither Serializable nor Parcelable, so it cannot go into an Intent or Bundle as a whole.
 */
public class SubmitCustomerDataRequest {
    /**
     * A primitive, so it reads 0 until setCompanyId is called.
     */
    int companyId;
    /**
     * Kept as given; nothing here parses or checks them, and unset ones stay null.
     */
    String name, email, phone, gender, birthDate, facebook, twitter, instagram, picture;
    /**
     * Holding the Bitmap keeps its pixels in memory for as long as this object stays reachable.
     */
    Bitmap thumbnail;
    /**
     * Null until a caller writes the thumbnail out and sets it here; nothing in this class writes
     * the file.
     */
    File thumbnailFile;
    Uri videoPath;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public File getThumbnailFile() {
        return thumbnailFile;
    }

    /**
     * Setting a new thumbnail does not clear this file, so after changing the Bitmap the caller
     * must write and set a new file too, or the old one is uploaded.
     */
    public void setThumbnailFile(File thumbnailFile) {
        this.thumbnailFile = thumbnailFile;
    }

    public Uri getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(Uri videoPath) {
        this.videoPath = videoPath;
    }
}
