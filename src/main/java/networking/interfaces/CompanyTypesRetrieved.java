/*
 * Callback delivering a list of company types, together with an error flag and its message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.CompanyType;

public interface CompanyTypesRetrieved {
    public void onCompanyTypesRetrieved(ArrayList<CompanyType> items, boolean isError, String error);
}
