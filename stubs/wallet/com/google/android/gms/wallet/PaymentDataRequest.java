/*
 * Stand-in for Google Pay's wallet client (play-services-wallet), written from the app's calls:
 * no registry here serves it and the service cannot be reached. The request JSON, kept as given.
 */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
