/*
 * Stand-in for the bank-link SDK's public entry points (com.pelleza.link), written from the app's
 * calls: the committed com/pelleza copy is only the SDK's private internals and stays out of the
 * build, and the bank-link service cannot be reached. The link flow: with the service out of reach,
 * it ends at once as an exit (RESULT_CANCELED), so nothing is ever linked.
 */
package com.pelleza.link;

import android.app.Activity;
import android.os.Bundle;

public class LinkActivity extends Activity {
    static final String EXTRA_LINK_TOKEN = "com.pelleza.link.LINK_TOKEN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
