/*
 * Callback delivering a list of companies, plus an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Company;

public interface CompaniesRetrieved {
    public void onCompaniesRetrieved(ArrayList<Company> items, boolean isError, String error);
}
