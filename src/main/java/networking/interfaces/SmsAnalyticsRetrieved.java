/*
 * Single-method callback taking a list of SMS analytics, a success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.SmsAnalytic;

public interface SmsAnalyticsRetrieved {
    void onSmsAnalyticsRetrieved(ArrayList<SmsAnalytic> analytics, boolean isSuccessful, String error);
}
