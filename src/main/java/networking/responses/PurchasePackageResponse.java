/*
 * The credit balances after a purchase.
 */
package networking.responses;

import java.io.Serializable;

public class PurchasePackageResponse implements Serializable {

    public Integer emails;
    public Integer sms;
    public Integer sync;
}
