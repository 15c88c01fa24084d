/*
 * Stand-in for Google Pay's wallet client (play-services-wallet), written from the app's calls:
 * no registry here serves it and the service cannot be reached. The request JSON, kept as given.
 */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
