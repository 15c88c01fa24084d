/*
 * Callback returning a newly created company, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.Company;

public interface CompanyCreated {
    public void onCompanyCreated(Company item, boolean isError, String error);
}
