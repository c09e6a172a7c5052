/*
 * Ignores the context and keeps only the environment, which shows up solely in the client's test
 * token.
 */
package com.google.android.gms.wallet;

import android.content.Context;

/**
 * Stand-in for Google Pay (play-services-wallet is not served here). Google Pay is a billing service: the
 * client answers "not ready to pay" and gives no payment data unless a test's own call sets
 * {@link PaymentsClient#setReadyToPayForTest(boolean)}.
 */
public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
