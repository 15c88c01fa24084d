/*
 * Body that posts or edits an influencer's campaign offer for a company; the same fields as a
 * CampaignOffer. id is set only when editing (left out of the JSON otherwise).
 */
package networking.queries;

import java.util.ArrayList;

public class CampaignOfferRequest {
    /**
     * Boxed so it stays null until setId is called; Gson skips null fields by default, so a new
     * offer goes out with no id at all.
     */
    Integer id;
    /**
     * A primitive, so it is always serialized, as 0 when setCompanyId was never called.
     */
    int companyId;
    /**
     * All kept exactly as the screen passes them; nothing here parses or checks them, and any left
     * unset stays null and is left out of the JSON.
     */
    String duration, budget, date, time, country, state, minIGFollowers, sharedUrl, filesUrl, campaignContent, videoContent, instructions;
    ArrayList<String> channels;

    public void setId(int id) {
        this.id = id;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMinIGFollowers(String minIGFollowers) {
        this.minIGFollowers = minIGFollowers;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }

    public void setFilesUrl(String filesUrl) {
        this.filesUrl = filesUrl;
    }

    public void setCampaignContent(String campaignContent) {
        this.campaignContent = campaignContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes to it before
     * serialization still reach the body.
     */
    public void setChannels(ArrayList<String> channels) {
        this.channels = channels;
    }

    /**
     * Only date, time and campaign content can be read back; every other field is write-only from
     * outside the package.
     */
    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCampaignContent() {
        return campaignContent;
    }
}
