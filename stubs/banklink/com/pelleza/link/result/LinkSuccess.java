/*
 * Stand-in for the bank-link SDK's public entry points (com.pelleza.link), written from the app's
 * calls: the committed com/pelleza copy is only the SDK's private internals and stays out of the
 * build, and the bank-link service cannot be reached. A finished link: the public token to exchange
 * on the app's server and the accounts the user picked.
 */
package com.pelleza.link.result;

import java.io.Serializable;

public final class LinkSuccess implements Serializable {
    private final String publicToken;
    private final LinkSuccessMetadata metadata;

    public LinkSuccess(String publicToken, LinkSuccessMetadata metadata) {
        this.publicToken = publicToken;
        this.metadata = metadata;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public LinkSuccessMetadata getMetadata() {
        return metadata;
    }
}
