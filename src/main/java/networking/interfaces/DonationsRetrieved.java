/*
 * Callback delivering a list of donations, plus an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Donation;

public interface DonationsRetrieved {
    public void onDonationsRetrieved(ArrayList<Donation> items, boolean isError, String error);
}
