/*
 * Body of a promotion a company sends to an influencer, or keeps as a template: the same fields
 * as a PromotionTemplate, plus the offer it answers and the influencer it goes to (both left out
 * of the JSON when not set).
 */
package networking.queries;

import java.util.ArrayList;

public class PromotionTemplateRequest {
    Integer campaignOfferId, influencerId;
    int companyId;
    String duration, budget, date, time, country, state, minIGFollowers, sharedUrl, filesUrl, campaignContent, videoContent, instructions;
    ArrayList<String> channels;

    public void setCampaignOfferId(int campaignOfferId) {
        this.campaignOfferId = campaignOfferId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setInfluencerId(int influencerId) {
        this.influencerId = influencerId;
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

    public void setChannels(ArrayList<String> channels) {
        this.channels = channels;
    }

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
