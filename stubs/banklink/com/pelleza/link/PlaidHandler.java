/*
 * Stand-in for the bank-link SDK's public entry points (com.pelleza.link), written from the app's
 * calls: the committed com/pelleza copy is only the SDK's private internals and stays out of the
 * build, and the bank-link service cannot be reached. Opens the link flow for one token.
 */
package com.pelleza.link;

import android.app.Activity;
import android.content.Intent;

import com.pelleza.link.configuration.LinkTokenConfiguration;

public final class PlaidHandler {
    private final LinkTokenConfiguration configuration;

    PlaidHandler(LinkTokenConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean open(Activity activity) {
        Intent intent = new Intent(activity, LinkActivity.class);
        intent.putExtra(LinkActivity.EXTRA_LINK_TOKEN, configuration.getToken());
        activity.startActivityForResult(intent, Plaid.LINK_REQUEST_CODE);
        return true;
    }
}
