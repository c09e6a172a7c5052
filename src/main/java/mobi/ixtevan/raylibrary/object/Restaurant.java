/*
 * Reads a restaurant from a server object into read-only fields. The text, number and coordinate
 * fields come straight from the JSON. The opening hours are written back as JSON text for later
 * parsing. The flags are turned into booleans, except delivery and pick-up, which keep their raw
 * integers. Missing keys give 0, "", false, or the stated defaults.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A restaurant or shop of the food-ordering feature: its card details, ordering terms (minimum
 * order, delivery fee, currency, delivery/pick-up), the payment methods it accepts and its opening
 * hours (time_opening, kept as the JSON array text).
 */
public class Restaurant extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String name;
    private final String description;
    private final String imageUrl;
    private final String foodType;
    private final double ratingAverage;
    private final int ratingCount;
    private final String minimumOrder;
    private final String deliveryFee;
    private final String currencyType;
    private final String locationName;
    private final String latitude;
    private final String longitude;
    private final String websiteLink;
    private final String phone;
    private final String timeOpening;
    private final boolean closed;
    private final int allowDelivery;
    private final int allowPickUp;
    private final boolean allowCash;
    private final boolean allowCredit;
    private final boolean allowInAppCard;

    public Restaurant(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.name = jsonObject.optString("name");
        this.description = jsonObject.optString("description");
        this.imageUrl = jsonObject.optString("image_url");
        this.foodType = jsonObject.optString("food_type");
        // With no rating the average is 0, so a restaurant nobody has rated shows 0 alongside a
        // count of 0.
        this.ratingAverage = jsonObject.optDouble("rating_average", 0);
        this.ratingCount = jsonObject.optInt("rating_count");
        // The minimum order and the delivery fee default to "0" when the key is absent, so they
        // can be parsed as numbers without a null check. The text is otherwise kept as sent.
        this.minimumOrder = jsonObject.optString("minimum_order", "0");
        this.deliveryFee = jsonObject.optString("delivery_fee", "0");
        // Taken from the "currency" key, even though the field is called currencyType.
        this.currencyType = jsonObject.optString("currency");
        this.locationName = jsonObject.optString("location_name");
        this.latitude = jsonObject.optString("latitude");
        // Coordinates stay text, as the server sent them, and are "" when absent.
        this.longitude = jsonObject.optString("longitude");
        this.websiteLink = jsonObject.optString("website_link");
        this.phone = jsonObject.optString("phone");
        org.json.JSONArray hours = jsonObject.optJSONArray("time_opening");
        // Without opening hours the text is "[]", so parsing always gives an array, possibly
        // empty.
        this.timeOpening = hours != null ? hours.toString() : "[]";
        // Any nonzero is_closed marks the restaurant closed; a missing key leaves it open.
        this.closed = jsonObject.optInt("is_closed") != 0;
        // Unlike the other flags, these two keep the raw integer, so a value other than 0 or 1
        // reaches callers unchanged and a missing key gives 0.
        this.allowDelivery = jsonObject.optInt("allow_delivery");
        this.allowPickUp = jsonObject.optInt("allow_pick_up");
        // Each payment flag is true for any nonzero value; a missing key means that method is not
        // accepted.
        this.allowCash = jsonObject.optInt("allow_cash") != 0;
        this.allowCredit = jsonObject.optInt("allow_credit") != 0;
        this.allowInAppCard = jsonObject.optInt("allow_in_app_card") != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFoodType() {
        return foodType;
    }

    public double getRatingAverage() {
        return ratingAverage;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public String getMinimumOrder() {
        return minimumOrder;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the JSON array text, never null; "[]" when the server sent no hours.
     */
    public String getTimeOpening() {
        return timeOpening;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * 1 when the restaurant delivers.
     */
    public int getAllowDelivery() {
        return allowDelivery;
    }

    /**
     * 1 when orders can be picked up.
     */
    public int getAllowPickUp() {
        return allowPickUp;
    }

    public boolean getAllowCash() {
        return allowCash;
    }

    public boolean getAllowCredit() {
        return allowCredit;
    }

    public boolean getAllowInAppCard() {
        return allowInAppCard;
    }
}
