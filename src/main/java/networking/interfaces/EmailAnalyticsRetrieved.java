/*
 * Callback delivering a list of email analytics entries, together with an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.EmailAnalytic;

public interface EmailAnalyticsRetrieved {
    public void onEmailAnalyticsRetrieved(ArrayList<EmailAnalytic> items, boolean isError, String error);
}
