/*
 * Holds only the two environment values of the real class's many constants.
 */
package com.google.android.gms.wallet;

/** Stand-in for Google Pay's constants (see Wallet). */
public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
