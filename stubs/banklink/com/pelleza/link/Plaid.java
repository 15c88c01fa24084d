/*
 * Stand-in for the bank-link SDK's public entry points (com.pelleza.link), written from the app's
 * calls: the committed com/pelleza copy is only the SDK's private internals and stays out of the
 * build, and the bank-link service cannot be reached. Plaid.create(...).open(activity) starts
 * LinkActivity for LINK_REQUEST_CODE; the flow always ends as an exit (nothing is linked).
 */
package com.pelleza.link;

import android.app.Application;

import com.pelleza.link.configuration.LinkTokenConfiguration;

public final class Plaid {
    public static final int LINK_REQUEST_CODE = 3364;

    private Plaid() {
    }

    public static PlaidHandler create(Application application, LinkTokenConfiguration configuration) {
        return new PlaidHandler(configuration);
    }
}
