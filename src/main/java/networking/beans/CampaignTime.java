/*
 * An immutable serializable pair of date and time strings; Campaign.getTime returns the first
 * entry of its list of these.
 */
package networking.beans;

import java.io.Serializable;

public class CampaignTime implements Serializable {
    String date;
    String campaignTime;

    public CampaignTime(String date, String campaignTime) {
        this.date = date;
        this.campaignTime = campaignTime;
    }

    public String getDate() {
        return date;
    }

    public String getCampaignTime() {
        return campaignTime;
    }
}
