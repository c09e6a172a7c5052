/*
 * Turns one order object from the server into a read-only snapshot. Every field is read with an
 * opt lookup, so a missing key becomes 0, "" or false instead of throwing. The restaurant details
 * come from a nested "restaurant" object when there is one, and otherwise from the flat
 * restaurant_name key. Each entry of "orders" becomes an Order, kept in the one list that
 * getOrders hands out.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * An order placed with a restaurant: where from, its status, total, when it was placed (created_at,
 * epoch seconds) and its lines.
 */
public class FoodOrder extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String restaurantName;
    private final String restaurantImage;
    private final String status;
    private final String total;
    private final String currency;
    private final long createdAt;
    private final boolean pickUp;
    private final ArrayList<Order> orders = new ArrayList<>();

    public FoodOrder(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        JSONObject restaurant = jsonObject.optJSONObject("restaurant");
        // The nested object wins over the flat key. Without a nested object there is no source for
        // the image, so it stays "".
        this.restaurantName = restaurant != null ? restaurant.optString("name") : jsonObject.optString("restaurant_name");
        this.restaurantImage = restaurant != null ? restaurant.optString("image_url") : "";
        this.status = jsonObject.optString("status");
        this.total = jsonObject.optString("total");
        this.currency = jsonObject.optString("currency");
        this.createdAt = jsonObject.optLong("created_at");
        // Any nonzero pickup value counts as pick-up, so 1 and 2 both give true; a missing key
        // gives false.
        this.pickUp = jsonObject.optInt("pickup") != 0;
        JSONArray ordersJson = jsonObject.optJSONArray("orders");
        if (ordersJson != null) {
            for (int i = 0; i < ordersJson.length(); i++) {
                JSONObject order = ordersJson.optJSONObject(i);
                // Entries that are not objects, such as a number or null, are skipped, so the list
                // can be shorter than the JSON array.
                if (order != null) orders.add(new Order(order));
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getCurrency() {
        return currency;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public boolean isPickUp() {
        return pickUp;
    }

    /**
     * Returns the live list rather than a copy, so adding to it or removing from it changes this
     * order.
     */
    public ArrayList<Order> getOrders() {
        return orders;
    }
}
