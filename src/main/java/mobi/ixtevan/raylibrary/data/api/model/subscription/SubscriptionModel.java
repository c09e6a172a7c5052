/*
 * Parses one subscription model object from the subscription manager's JSON into a Serializable
 * value whose fields are all set once in the constructor. Nested parts are handed on: the price to
 * SubscriptionPrice, the recurrence to SubscriptionRecurrence and the benefits array to
 * SubscriptionBenefit.parseList. The two enums turn the server's codes into ModelType and
 * ModelTrackingType. Missing or malformed fields never throw; they fall back to defaults, nulls or
 * NONE, so callers must check the nullable getters. The only mutable state is the payment-method
 * list, which the constructor fills and the getter hands out as is.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One way to subscribe to a bundle: who it covers (model type), whether it is tracked by time or
 * by count, its price, billing recurrence, benefits and the payment methods it accepts.
 */
public class SubscriptionModel implements Serializable {
    /**
     * An explicit serialVersionUID keeps the serialized form's identity from depending on the
     * class's members; raise it only when a field change should make older serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Who a subscription covers; the value is the code the server and the payment screen use.
     */
    public enum ModelType {
        NONE(0),
        INDIVIDUAL(1),
        SHARED(2),
        SLOT_BASED(3);

        private final int value;

        ModelType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown codes give NONE.
         */
        public static ModelType fromInt(int value) {
            // This is a linear search over the four constants. An unknown code such as 7 ends at
            // NONE, and so does the 0 that optInt gives for a missing model_type.
            for (ModelType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    /**
     * TIME subscriptions renew every billing cycle; COUNT ones are used up and expire.
     */
    public enum ModelTrackingType {
        TIME("time"),
        COUNT("count");

        private final String value;

        ModelTrackingType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The match ignores case, so "TIME" and "time" both give TIME. Any other text gives null
         * rather than a default, including the "" that optString returns for a missing key, so a
         * model's tracking type can be null.
         */
        public static ModelTrackingType fromString(String value) {
            for (ModelTrackingType type : values()) {
                if (type.value.equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    private final String name;
    private final String title;
    private final ModelType modelType;
    private final ModelTrackingType trackingType;
    private final SubscriptionPrice price;
    private final SubscriptionRecurrence recurrence;
    private final long nextBillingDateTimestamp;
    private final ArrayList<SubscriptionBenefit> benefits;
    private final int limit;
    private final String termsAndConditions;
    private final String upsellingTag;
    private final boolean proratable;
    private final ArrayList<Integer> allowedPaymentMethod = new ArrayList<>();

    public SubscriptionModel(JSONObject jsonObject) {
        this.name = jsonObject.optString("name");
        // A missing key and an explicit JSON null both give a Java null here; any other value is
        // read as text.
        this.title = jsonObject.isNull("title") ? null : jsonObject.optString("title", null);
        this.modelType = ModelType.fromInt(jsonObject.optInt("model_type"));
        this.trackingType = ModelTrackingType.fromString(jsonObject.optString("tracking_type"));
        JSONObject priceJson = jsonObject.optJSONObject("price");
        // A missing or non-object price leaves the field null rather than a zero price, so
        // getPrice can return null.
        this.price = priceJson != null ? new SubscriptionPrice(priceJson) : null;
        JSONObject recurrenceJson = jsonObject.optJSONObject("recurrence");
        this.recurrence = recurrenceJson != null ? new SubscriptionRecurrence(recurrenceJson) : null;
        // The value is read as a long so that millisecond timestamps do not overflow an int; 0 is
        // the fallback.
        this.nextBillingDateTimestamp = jsonObject.optLong("next_billing_date", 0);
        // The array, or null when the key is absent or not an array, is passed to
        // SubscriptionBenefit.parseList, which decides what that case yields.
        this.benefits = SubscriptionBenefit.parseList(jsonObject.optJSONArray("benefits"));
        // The limit is 0 when absent, for any model type.
        this.limit = jsonObject.optInt("limit", 0);
        this.termsAndConditions = jsonObject.isNull("terms_and_conditions") ? null : jsonObject.optString("terms_and_conditions", null);
        this.upsellingTag = jsonObject.isNull("upselling_tag") ? null : jsonObject.optString("upselling_tag", null);
        this.proratable = jsonObject.optBoolean("is_proratable", false);
        // An absent or non-array value leaves the list empty, never null. Each present entry is
        // read with optInt, so a non-numeric entry becomes 0 and is still added.
        JSONArray methods = jsonObject.optJSONArray("allowed_payment_methods");
        if (methods != null) {
            for (int i = 0; i < methods.length(); i++) {
                allowedPaymentMethod.add(methods.optInt(i));
            }
        }
    }

    /**
     * The model's key within its bundle, sent back when subscribing.
     */
    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public ModelType getModelType() {
        return modelType;
    }

    public ModelTrackingType getTrackingType() {
        return trackingType;
    }

    public SubscriptionPrice getPrice() {
        return price;
    }

    public SubscriptionRecurrence getRecurrence() {
        return recurrence;
    }

    /**
     * Milliseconds; 0 when the model has no next billing or expiry date.
     */
    public long getNextBillingDateTimestamp() {
        return nextBillingDateTimestamp;
    }

    public ArrayList<SubscriptionBenefit> getBenefits() {
        return benefits;
    }

    /**
     * The most users a shared or slot-based subscription can hold.
     */
    public int getLimit() {
        return limit;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getUpsellingTag() {
        return upsellingTag;
    }

    public boolean isProratable() {
        return proratable;
    }

    /**
     * Payment type codes: 0 cash, 1 card.
     */
    public ArrayList<Integer> getAllowedPaymentMethod() {
        // This returns the field itself, so a caller that changes the list changes this model.
        return allowedPaymentMethod;
    }
}
