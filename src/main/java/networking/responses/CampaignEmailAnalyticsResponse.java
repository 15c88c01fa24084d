/*
 * The e-mail deliveries of one campaign.
 */
package networking.responses;

import java.io.Serializable;
import java.util.ArrayList;

import networking.beans.EmailAnalytic;

public class CampaignEmailAnalyticsResponse implements Serializable {

    public ArrayList<EmailAnalytic> data;
}
