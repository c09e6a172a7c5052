/*
 * Parses one subscription user from JSON into an immutable Serializable value. PaymentMethodType
 * maps the server's numeric payment code, and SubscriptionPaymentMethod holds the card when one is
 * sent. Identity rests on userId alone: equals and hashCode both use it, so sets and maps treat
 * two parses of the same user as one even when their other fields differ.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Objects;

/**
 * A user on a subscription (its subscriber or a member of a group/slot): identity, and for the
 * subscriber how they pay. Two users are the same when their user ids match.
 */
public class SubscriptionUser implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum PaymentMethodType {
        CASH(0),
        CARD(1);

        private final int value;

        PaymentMethodType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any code other than 0 or 1 gives null.
         */
        public static PaymentMethodType fromInt(int value) {
            for (PaymentMethodType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    private final String userId;
    private final String name;
    private final String email;
    private final String imageUrl;
    private final PaymentMethodType paymentMethodType;
    private final SubscriptionPaymentMethod paymentMethod;

    public SubscriptionUser(JSONObject jsonObject) {
        // optString gives "" when user_id is missing, so all users parsed without an id compare
        // equal to one another.
        this.userId = jsonObject.optString("user_id");
        this.name = jsonObject.optString("name");
        this.email = jsonObject.isNull("email") ? null : jsonObject.optString("email", null);
        this.imageUrl = jsonObject.isNull("image") ? null : jsonObject.optString("image", null);
        // The result is null whether the key is absent, holds something non-numeric (read as -1)
        // or holds an unknown code such as 5; only 0 and 1 give a type.
        this.paymentMethodType = jsonObject.has("payment_method_type")
                ? PaymentMethodType.fromInt(jsonObject.optInt("payment_method_type", -1)) : null;
        JSONObject paymentMethodJson = jsonObject.optJSONObject("payment_method");
        // A missing or non-object payment_method leaves the card null, so getPaymentMethod must be
        // null-checked.
        this.paymentMethod = paymentMethodJson != null ? new SubscriptionPaymentMethod(paymentMethodJson) : null;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public SubscriptionPaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriptionUser)) return false;
        // Only userId is compared; name, email, image and payment details play no part.
        return Objects.equals(userId, ((SubscriptionUser) o).userId);
    }

    @Override
    public int hashCode() {
        // This stays in step with equals, since equal ids give equal hashes.
        return Objects.hashCode(userId);
    }
}
