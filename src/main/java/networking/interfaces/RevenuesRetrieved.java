/*
 * Single-method callback taking a list of revenues, a found flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Revenue;

public interface RevenuesRetrieved {
    void onRevenuesRetrieved(ArrayList<Revenue> revenues, boolean isFound, String error);
}
