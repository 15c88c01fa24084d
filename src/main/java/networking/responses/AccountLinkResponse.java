/*
 * A link to open in a browser: PayPal answers it under "href", Stripe under "url".
 */
package networking.responses;

import java.io.Serializable;

public class AccountLinkResponse implements Serializable {

    public String href;
    public String url;
}
