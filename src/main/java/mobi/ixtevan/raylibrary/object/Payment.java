/*
 * Reads one payment's id, amount, currency, method and time from a server object into read-only
 * fields. Missing keys give 0 or "".
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * One payment made towards a due: amount, currency, how it was paid and when (paid_on, epoch
 * seconds).
 */
public class Payment extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String amount;
    private final String currency;
    private final String paymentMethod;
    private final long paidOn;

    public Payment(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        // The amount stays text and is never converted to a number here, so any decimal formatting
        // sent by the server is kept.
        this.amount = jsonObject.optString("amount");
        this.currency = jsonObject.optString("currency");
        this.paymentMethod = jsonObject.optString("payment_method");
        // A missing paid_on gives 0, which is the start of the epoch rather than "unknown".
        this.paidOn = jsonObject.optLong("paid_on");
    }

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public long getPaidOn() {
        return paidOn;
    }
}
