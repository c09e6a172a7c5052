/*
 * Ignores both requests; a static flag shared by all clients decides readiness, and
 * loadPaymentData succeeds at once without the Google Pay sheet.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Pay's client (see Wallet): not ready to pay, and loading payment data fails, unless a
 * test has called {@link #setReadyToPayForTest(boolean)}; then it hands back a test token.
 */
public class PaymentsClient {

    private static volatile boolean readyToPay;
    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** For tests only: makes Google Pay ready and hand back a test token. */
    public static void setReadyToPayForTest(boolean ready) {
        readyToPay = ready;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!readyToPay) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Google Pay is not available")));
        }
        return Tasks.forResult(PaymentData.fromJson("{\"apiVersion\":2,\"paymentMethodData\":{\"type\":\"CARD\","
                + "\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"test-token-" + environment + "\"}}}"));
    }
}
