/*
 * Reads a string extra; a null intent or no extra gives null.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

/** Stand-in for Google Pay's payment data (see Wallet): the response JSON, carried in a result intent. */
public final class PaymentData {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
