/*
 * Stand-in for the bank-link SDK's public entry points (com.pelleza.link), written from the app's
 * calls: the committed com/pelleza copy is only the SDK's private internals and stays out of the
 * build, and the bank-link service cannot be reached. The user left the link flow without linking.
 */
package com.pelleza.link.result;

public final class LinkExit {

    LinkExit() {
    }
}
