/*
 * Turns one due's JSON into an immutable object in its constructor. Amounts stay as text except
 * the remaining amount, and dates stay as epoch-second ints. The four state flags and
 * allow_partial become booleans from non-zero ints, and the payments array becomes a list of
 * Payment in array order.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A due the user has to pay: amount and currency, dates (issued_on, due_date in epoch seconds),
 * whether and how it may be paid (allow_payment is 1 when payable, allow_partial for part
 * payments), what is paid so far and its state (settled, partially settled, overdue, canceled).
 */
public class Dues extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final String title;
    private final String description;
    /**
     * Amount and currency are kept exactly as sent, so formatting and arithmetic happen in the
     * caller.
     */
    private final String paymentAmount;
    private final String paymentCurrency;
    /**
     * A boxed Double, so that an absent value stays null instead of collapsing to 0.
     */
    private final Double remainingAmount;
    /**
     * Held as int epoch seconds; multiply by 1000 before building a Date, which takes
     * milliseconds.
     */
    private final int issuedOn;
    private final int dueDate;
    private final boolean settled;
    private final boolean partiallySettled;
    private final boolean overDue;
    private final boolean canceled;
    private final String cancellationReason;
    private final int allowPayment;
    private final boolean allowPartial;
    private final ArrayList<Payment> payments = new ArrayList<>();

    public Dues(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.title = jsonObject.optString("title");
        this.description = jsonObject.optString("description");
        this.paymentAmount = jsonObject.optString("payment_amount");
        this.paymentCurrency = jsonObject.optString("payment_currency");
        // The value is read only when the key is present and not JSON null; otherwise the field
        // stays null. For example, {"remaining_amount": 25.5} gives 25.5 and {"remaining_amount":
        // null} gives null.
        this.remainingAmount = jsonObject.has("remaining_amount") && !jsonObject.isNull("remaining_amount")
                ? jsonObject.optDouble("remaining_amount") : null;
        this.issuedOn = jsonObject.optInt("issued_on");
        this.dueDate = jsonObject.optInt("due_date");
        // Each flag is true for any non-zero value, so is_settled 1 or 2 both give true and 0
        // gives false.
        this.settled = jsonObject.optInt("is_settled") != 0;
        this.partiallySettled = jsonObject.optInt("is_partially_settled") != 0;
        this.overDue = jsonObject.optInt("is_overdue") != 0;
        this.canceled = jsonObject.optInt("is_canceled") != 0;
        this.cancellationReason = jsonObject.optString("cancellation_reason");
        // Unlike the other flags, this stays an int and isAllowPayment returns it unconverted, so
        // callers compare it with 1 themselves.
        this.allowPayment = jsonObject.optInt("allow_payment");
        this.allowPartial = jsonObject.optInt("allow_partial") != 0;
        // Entries for which optJSONObject gives null are skipped, and a missing array leaves the
        // list empty.
        JSONArray paymentsJson = jsonObject.optJSONArray("payments");
        if (paymentsJson != null) {
            for (int i = 0; i < paymentsJson.length(); i++) {
                JSONObject payment = paymentsJson.optJSONObject(i);
                if (payment != null) {
                    payments.add(new Payment(payment));
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    /**
     * Null when the server sent no remaining amount.
     */
    public Double getRemainingAmount() {
        return remainingAmount;
    }

    public int getIssuedOn() {
        return issuedOn;
    }

    public int getDueDate() {
        return dueDate;
    }

    public boolean isSettled() {
        return settled;
    }

    public boolean isPartiallySettled() {
        return partiallySettled;
    }

    public boolean isOverDue() {
        return overDue;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public int isAllowPayment() {
        return allowPayment;
    }

    public boolean isAllowPartial() {
        return allowPartial;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }
}
