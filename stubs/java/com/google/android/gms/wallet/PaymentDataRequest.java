/*
 * Holds the given JSON unchanged for toJson.
 */
package com.google.android.gms.wallet;

/** Stand-in for Google Pay's payment data request (see Wallet): the request JSON as given. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
