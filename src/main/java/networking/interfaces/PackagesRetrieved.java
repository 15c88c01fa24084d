/*
 * Single-method callback taking a list of charge packages, a success flag and an error string; the
 * list is typed as ArrayList, not List.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ChargePackage;

public interface PackagesRetrieved {
    void onPackagesRetrieved(ArrayList<ChargePackage> chargePackages, boolean isRetrieveSuccessful, String error);
}
