/*
 * The outcome of a paid contact sync: how many contacts were synced, how many failed, and the amount charged.
 */
package networking.responses;

import java.io.Serializable;

public class PurchaseContactsSyncResponse implements Serializable {

    public int synced;
    public int failed;
    public String chargeAmount;
}
