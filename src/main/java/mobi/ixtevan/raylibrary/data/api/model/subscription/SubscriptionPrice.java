/*
 * Immutable amount-and-currency value, either parsed from JSON or built directly from a number and
 * a currency. The JSON constructor never leaves the currency null, but the second constructor
 * stores whatever it is given, so a null currency can only come through it.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An amount with its currency, as the subscription manager sends prices: {"value": 10.5,
 * "currency": "usd"}. A missing value reads as 0 (free), a missing currency as "".
 */
public class SubscriptionPrice implements Serializable {
    private static final long serialVersionUID = 1L;
    private final double value;
    private final String currency;

    public SubscriptionPrice(JSONObject jsonObject) {
        // optDouble also reads numeric strings, so "10.5" gives 10.5; a value that is not a number
        // falls back to 0.
        this.value = jsonObject.optDouble("value", 0);
        this.currency = jsonObject.isNull("currency") ? "" : jsonObject.optString("currency", "");
    }

    public SubscriptionPrice(double value, String currency) {
        this.value = value;
        this.currency = currency;
    }

    public double getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }
}
