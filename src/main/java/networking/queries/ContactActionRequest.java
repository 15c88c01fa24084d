/*
 * Body that creates or edits a contact. image is a Base64 JPEG, or null to keep the photo.
 */
package networking.queries;

import java.util.ArrayList;

public class ContactActionRequest {
    public String name, email, phone, gender, address, country, state, zipCode, company, jobTitle, hashtag, website;
    public String facebook, twitter, instagram, linkedin, youtube, tiktok, alvorix;
    public String image;
    public ArrayList<String> languages;
}
