/*
 * The token that opens the bank-link flow.
 */
package networking.responses;

import java.io.Serializable;

public class PlaidLinkTokenResponse implements Serializable {

    public String linkToken;
}
