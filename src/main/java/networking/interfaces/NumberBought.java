/*
 * Single-method callback taking a company, a purchase success flag and an error string.
 */
package networking.interfaces;

import networking.beans.Company;

public interface NumberBought {
    void onNumberBought(Company company, boolean isBuySuccessful, String error);
}
