/*
 * A package of credits as the package list shows it: its name and how many e-mails and SMS it
 * holds. ChargePackage, the package the server lists, is one of these, so the list answered by
 * the packages endpoint can be shown through this type.
 */
package networking.beans;

import java.io.Serializable;

public class CreditPackage implements Serializable {
    String name;
    int emailCount, smsCount;

    public String getName() {
        return name;
    }

    public int getEmailCount() {
        return emailCount;
    }

    public int getSmsCount() {
        return smsCount;
    }
}
