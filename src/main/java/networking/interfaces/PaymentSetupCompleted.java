/*
 * Single-method callback taking both a user and a company, plus an update success flag and an
 * error string.
 */
package networking.interfaces;

import networking.beans.Company;
import networking.beans.User;

public interface PaymentSetupCompleted {
    void onPaymentSetupCompleted(User user, Company company, boolean isUpdateSuccessful, String error);
}
