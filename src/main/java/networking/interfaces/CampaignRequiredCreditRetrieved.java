/*
 * Callback delivering contact lists and mail strings with required and available credit counts,
 * plus an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ContactsList;

public interface CampaignRequiredCreditRetrieved {
    public void onCampaignRequiredCredit(ArrayList<ContactsList> items, ArrayList<String> mails, int required, int available, boolean isError, String error);
}
