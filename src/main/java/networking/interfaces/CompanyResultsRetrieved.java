/*
 * Callback delivering one page of company results with a seller string, page numbers, total count
 * and error state.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Company;

public interface CompanyResultsRetrieved {
    public void onCompanyResultsRetrieved(ArrayList<Company> items, String seller, int currentPage, int lastPage, int total, boolean isError, String error);
}
