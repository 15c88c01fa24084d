/*
 * Stand-in for the bank-link SDK's public entry points (com.pelleza.link), written from the app's
 * calls: the committed com/pelleza copy is only the SDK's private internals and stays out of the
 * build, and the bank-link service cannot be reached. One picked bank account.
 */
package com.pelleza.link.result;

import java.io.Serializable;

public final class LinkAccount implements Serializable {
    private final String id;

    public LinkAccount(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
