/*
 * Callback returning a single company, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.Company;

public interface CompanyRetrieved {
    public void onCompanyRetrieved(Company item, boolean isError, String error);
}
