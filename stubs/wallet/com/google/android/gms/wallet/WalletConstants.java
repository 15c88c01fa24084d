/*
 * Stand-in for Google Pay's wallet client (play-services-wallet), written from the app's calls:
 * no registry here serves it and the service cannot be reached. Environment constants for WalletOptions.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
