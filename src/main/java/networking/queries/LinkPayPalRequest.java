/*
 * Body that links a PayPal account: the code and scope its link page returned.
 */
package networking.queries;

public class LinkPayPalRequest {
    String code, scope;

    public LinkPayPalRequest(String code, String scope) {
        this.code = code;
        this.scope = scope;
    }
}
