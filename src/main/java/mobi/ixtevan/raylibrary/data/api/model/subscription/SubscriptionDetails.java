/*
 * Parses one subscription JSON object with org.json into final fields, handing nested objects to
 * the matching model classes for category, recurrence, prices, subscriber, consumptions and
 * benefits. Every read is tolerant: absent keys fall back to null, "", 0, false or an empty list
 * instead of throwing, so a partial object still builds. Server strings and ints become enums
 * through fromString and fromInt, and SubscriptionState falls back to NONE.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A subscription a user holds or submitted: what was subscribed (bundle, category, model), its
 * billing (prices, recurrence, next billing date, renewal, payment method), its state and, for
 * shared and slot-based models, the group and who uses it.
 */
public class SubscriptionDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Lifecycle state of the subscription, matched against the text the server sends under
     * "state".
     */
    public enum SubscriptionState {
        NONE("none"),
        POSTED("posted"),
        SUBSCRIBED("subscribed"),
        UNSUBSCRIBED("unsubscribed"),
        FAILED("failed");

        private final String value;

        SubscriptionState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unknown or missing states give NONE.
         */
        public static SubscriptionState fromString(String value) {
            for (SubscriptionState state : values()) {
                // Case-insensitive. A null value matches nothing, because equalsIgnoreCase is
                // false for null. E.g. "Subscribed" gives SUBSCRIBED, while "" falls through to
                // NONE.
                if (state.value.equalsIgnoreCase(value)) {
                    return state;
                }
            }
            return NONE;
        }
    }

    private final String id;
    private final String referenceId;
    private final String bundleTitle;
    private final SubscriptionCategory category;
    private final String modelTitle;
    private final SubscriptionModel.ModelType modelType;
    private final SubscriptionModel.ModelTrackingType trackingType;
    private final SubscriptionRecurrence recurrence;
    private final SubscriptionPrice price;
    private final SubscriptionPrice nextPrice;
    private final SubscriptionPrice lastBilledPrice;
    private final long nextBillingDateTimestamp;
    private final boolean autoRenewable;
    private final SubscriptionUser subscriber;
    private final SubscriptionState subscriptionState;
    private final int subscriptionDisplayMode;
    private final boolean perk;
    private final String groupId;
    /**
     * Filled only by the constructor loop, and stays empty when "consumptions" is missing.
     */
    private final ArrayList<SubscriptionConsumption> consumptions = new ArrayList<>();
    private final ArrayList<SubscriptionBenefit> benefits;
    private final int limit;
    private final int paymentMethod;
    /**
     * Raw payment type codes in the order the server sent them. Entries that are not numbers come
     * through as 0, because optInt falls back to 0.
     */
    private final ArrayList<Integer> allowedPaymentMethod = new ArrayList<>();
    private final boolean invalidPaymentMethod;

    public SubscriptionDetails(JSONObject jsonObject) {
        // id uses the null-aware read, so a missing id is null, whereas referenceId and
        // bundleTitle below fall back to "".
        this.id = jsonObject.isNull("id") ? null : jsonObject.optString("id", null);
        this.referenceId = jsonObject.optString("reference_id");
        this.bundleTitle = jsonObject.optString("bundle_title");
        JSONObject categoryJson = jsonObject.optJSONObject("category");
        this.category = categoryJson != null ? new SubscriptionCategory(categoryJson) : null;
        this.modelTitle = jsonObject.isNull("model_title") ? null : jsonObject.optString("model_title", null);
        // optInt gives 0 when "model_type" is missing; what 0 maps to is decided by
        // ModelType.fromInt.
        this.modelType = SubscriptionModel.ModelType.fromInt(jsonObject.optInt("model_type"));
        // A missing tracking type is passed on as "".
        this.trackingType = SubscriptionModel.ModelTrackingType.fromString(jsonObject.optString("tracking_type"));
        JSONObject recurrenceJson = jsonObject.optJSONObject("recurrence");
        this.recurrence = recurrenceJson != null ? new SubscriptionRecurrence(recurrenceJson) : null;
        // All three prices share one helper, so each is null unless its key holds a JSON object.
        this.price = parsePrice(jsonObject, "price");
        this.nextPrice = parsePrice(jsonObject, "next_price");
        this.lastBilledPrice = parsePrice(jsonObject, "last_billed_price");
        // Stored exactly as sent; no unit conversion happens here.
        this.nextBillingDateTimestamp = jsonObject.optLong("next_billing_date", 0);
        this.autoRenewable = jsonObject.optBoolean("auto_renewal", false);
        JSONObject subscriberJson = jsonObject.optJSONObject("subscriber");
        this.subscriber = subscriberJson != null ? new SubscriptionUser(subscriberJson) : null;
        this.subscriptionState = SubscriptionState.fromString(jsonObject.optString("state"));
        // Defaults to 1 when the key is missing, unlike the other ints here, which default to 0.
        this.subscriptionDisplayMode = jsonObject.optInt("display_mode", 1);
        this.perk = jsonObject.optBoolean("is_perk", false);
        this.groupId = jsonObject.isNull("group_id") ? null : jsonObject.optString("group_id", null);
        JSONArray consumptionsJson = jsonObject.optJSONArray("consumptions");
        if (consumptionsJson != null) {
            // Non-object entries are skipped, so this list can be shorter than the JSON array.
            for (int i = 0; i < consumptionsJson.length(); i++) {
                JSONObject consumption = consumptionsJson.optJSONObject(i);
                if (consumption != null) {
                    consumptions.add(new SubscriptionConsumption(consumption));
                }
            }
        }
        // parseList returns an empty list for a missing array, so benefits is never null.
        this.benefits = SubscriptionBenefit.parseList(jsonObject.optJSONArray("benefits"));
        this.limit = jsonObject.optInt("limit", 0);
        // A missing key gives 0, the same as an explicit 0 from the server; the two cases cannot
        // be told apart afterwards.
        this.paymentMethod = jsonObject.optInt("payment_method_type", 0);
        JSONArray methods = jsonObject.optJSONArray("allowed_payment_methods");
        if (methods != null) {
            for (int i = 0; i < methods.length(); i++) {
                allowedPaymentMethod.add(methods.optInt(i));
            }
        }
        this.invalidPaymentMethod = jsonObject.optBoolean("is_invalid_payment_method", false);
    }

    /**
     * optJSONObject gives null for a missing key, a JSON null or a non-object value such as a
     * price sent as a number. Each of those cases yields no price.
     */
    private static SubscriptionPrice parsePrice(JSONObject jsonObject, String key) {
        JSONObject priceJson = jsonObject.optJSONObject(key);
        return priceJson != null ? new SubscriptionPrice(priceJson) : null;
    }

    public String getId() {
        return id;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getBundleTitle() {
        return bundleTitle;
    }

    public SubscriptionCategory getCategory() {
        return category;
    }

    public String getModelTitle() {
        return modelTitle;
    }

    public SubscriptionModel.ModelType getModelType() {
        return modelType;
    }

    public SubscriptionModel.ModelTrackingType getTrackingType() {
        return trackingType;
    }

    public SubscriptionRecurrence getRecurrence() {
        return recurrence;
    }

    public SubscriptionPrice getPrice() {
        return price;
    }

    public SubscriptionPrice getNextPrice() {
        return nextPrice;
    }

    public SubscriptionPrice getLastBilledPrice() {
        return lastBilledPrice;
    }

    /**
     * Milliseconds; 0 when there is no next billing or expiry date.
     */
    public long getNextBillingDateTimestamp() {
        return nextBillingDateTimestamp;
    }

    public boolean isAutoRenewable() {
        return autoRenewable;
    }

    public SubscriptionUser getSubscriber() {
        return subscriber;
    }

    public SubscriptionState getSubscriptionState() {
        return subscriptionState;
    }

    /**
     * 1 for a private subscription the user pays for; any other value for one shown without its
     * billing.
     */
    public int getSubscriptionDisplayMode() {
        return subscriptionDisplayMode;
    }

    public boolean isPerk() {
        return perk;
    }

    public String getGroupId() {
        return groupId;
    }

    public ArrayList<SubscriptionConsumption> getConsumptions() {
        return consumptions;
    }

    public ArrayList<SubscriptionBenefit> getBenefits() {
        return benefits;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * The payment type code in use: 0 cash, 1 card.
     */
    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show up in this object.
     */
    public ArrayList<Integer> getAllowedPaymentMethod() {
        return allowedPaymentMethod;
    }

    public boolean isInvalidPaymentMethod() {
        return invalidPaymentMethod;
    }
}
