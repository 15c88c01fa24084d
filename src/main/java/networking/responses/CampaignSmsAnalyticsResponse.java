/*
 * The SMS deliveries of one campaign.
 */
package networking.responses;

import java.io.Serializable;
import java.util.ArrayList;

import networking.beans.SmsAnalytic;

public class CampaignSmsAnalyticsResponse implements Serializable {

    public ArrayList<SmsAnalytic> data;
}
