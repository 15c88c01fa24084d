/*
 * Body that connects a PayPal account: the merchant ids its connect page returned.
 */
package networking.queries;

public class ConnectPayPalRequest {
    String merchantId, merchantIdInPayPal;

    public ConnectPayPalRequest(String merchantId, String merchantIdInPayPal) {
        this.merchantId = merchantId;
        this.merchantIdInPayPal = merchantIdInPayPal;
    }
}
