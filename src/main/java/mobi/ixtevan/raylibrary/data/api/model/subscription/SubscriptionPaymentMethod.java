/*
 * Holds the id and masked number of a card as read from JSON; SubscriptionUser builds it from its
 * payment_method object. Both fields fall back to "" when their keys are missing, so neither
 * getter returns null.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The card a subscriber pays with: its id and the masked number, e.g. "xxxx-xxxx-xxxx-1234".
 */
public class SubscriptionPaymentMethod implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final String number;

    public SubscriptionPaymentMethod(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.number = jsonObject.optString("number");
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
