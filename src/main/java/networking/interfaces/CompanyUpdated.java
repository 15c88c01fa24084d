/*
 * Callback returning an updated company, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.Company;

public interface CompanyUpdated {
    public void onCompanyUpdated(Company item, boolean isError, String error);
}
