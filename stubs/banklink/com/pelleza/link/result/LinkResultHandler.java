/*
 * Stand-in for the bank-link SDK's public entry points (com.pelleza.link), written from the app's
 * calls: the committed com/pelleza copy is only the SDK's private internals and stays out of the
 * build, and the bank-link service cannot be reached. Reads the link flow's result in the caller's
 * onActivityResult: a RESULT_OK carrying a LinkSuccess (extra EXTRA_LINK_SUCCESS, which only a test
 * puts there) goes to onSuccess, anything else under LINK_REQUEST_CODE to onExit; other request
 * codes are left alone.
 */
package com.pelleza.link.result;

import android.app.Activity;
import android.content.Intent;

import com.pelleza.link.Plaid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkResultHandler {
    public static final String EXTRA_LINK_SUCCESS = "com.pelleza.link.LINK_SUCCESS";

    private final Function1<LinkSuccess, Unit> onSuccess;
    private final Function1<LinkExit, Unit> onExit;

    public LinkResultHandler(Function1<LinkSuccess, Unit> onSuccess, Function1<LinkExit, Unit> onExit) {
        this.onSuccess = onSuccess;
        this.onExit = onExit;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != Plaid.LINK_REQUEST_CODE)
            return false;
        Object success = data != null ? data.getSerializableExtra(EXTRA_LINK_SUCCESS) : null;
        if (resultCode == Activity.RESULT_OK && success instanceof LinkSuccess)
            onSuccess.invoke((LinkSuccess) success);
        else
            onExit.invoke(new LinkExit());
        return true;
    }
}
