/*
 * A PayPal token: "token" when the endpoint answers it bare, "paymentToken" when it sits under "data".
 */
package networking.responses;

import java.io.Serializable;

public class PayPalTokenResponse implements Serializable {

    public String token;
    public String paymentToken;
}
