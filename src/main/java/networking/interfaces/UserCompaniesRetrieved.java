/*
 * Single-method callback taking a list of companies, a success flag and an error string.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Company;

public interface UserCompaniesRetrieved {
    void onUserCompaniesRetrieved(ArrayList<Company> companies, boolean isSuccessful, String error);
}
