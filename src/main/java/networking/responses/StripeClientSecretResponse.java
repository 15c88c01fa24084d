/*
 * The client secret of a payment intent, or the checkout url when the payment goes through PayPal.
 */
package networking.responses;

import java.io.Serializable;

public class StripeClientSecretResponse implements Serializable {

    public String clientSecret;
    public String url;
}
