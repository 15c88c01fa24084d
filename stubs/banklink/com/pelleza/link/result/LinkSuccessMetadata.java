/*
 * Stand-in for the bank-link SDK's public entry points (com.pelleza.link), written from the app's
 * calls: the committed com/pelleza copy is only the SDK's private internals and stays out of the
 * build, and the bank-link service cannot be reached. The accounts picked in a finished link.
 */
package com.pelleza.link.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class LinkSuccessMetadata implements Serializable {
    private final ArrayList<LinkAccount> accounts;

    public LinkSuccessMetadata(List<LinkAccount> accounts) {
        this.accounts = new ArrayList<>(accounts);
    }

    public List<LinkAccount> getAccounts() {
        return accounts;
    }
}
