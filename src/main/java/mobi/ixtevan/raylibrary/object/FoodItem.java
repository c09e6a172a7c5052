/*
 * Combines two roles in one object. The final fields are menu data read once from JSON, while
 * quantity, comments, instructions, order price, additional items and the credits fields are cart
 * state that callers set later, starting at zero, null or empty. Customizations and add-ons are
 * parsed as ItemsSection objects whose entries are themselves FoodItem instances, so extras reuse
 * the same parsing recursively.
 */
package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A menu item of a restaurant, and, once put in the cart, the chosen quantity, extras, comments
 * and price of that order line. Items may also be payable with credits.
 */
public class FoodItem extends RayBaseObject {
    private static final long serialVersionUID = 1L;

    /**
     * A titled group of extras offered with an item (customizations or add-ons).
     */
    public static class ItemsSection implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String sectionTitle;
        private final ArrayList<FoodItem> items = new ArrayList<>();

        /**
         * Each extra goes through the full FoodItem constructor, so an extra can carry its own
         * nested sections; entries for which optJSONObject gives null are skipped.
         */
        ItemsSection(JSONObject jsonObject) {
            this.sectionTitle = jsonObject.optString("section_title");
            JSONArray itemsJson = jsonObject.optJSONArray("items");
            if (itemsJson != null) {
                for (int i = 0; i < itemsJson.length(); i++) {
                    JSONObject item = itemsJson.optJSONObject(i);
                    if (item != null) items.add(new FoodItem(item));
                }
            }
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public ArrayList<FoodItem> getItems() {
            return items;
        }
    }

    private final int id;
    private final int restaurantID;
    private final String name;
    private final String ingrediants;
    private final String imageUrl;
    /**
     * Kept as text while orderPrice is a double, so the unit price has to be parsed before any
     * order-line total is worked out.
     */
    private final String price;
    private final String currency;
    /**
     * Falls back to 0 when credits_price is missing, through the explicit default passed to
     * optDouble.
     */
    private final double creditsPrice;
    private final boolean payableThroughCredits;
    private final int outOfStock;
    private final ItemsSection customizationItems;
    private final ItemsSection addOnItems;

    private int quantity;
    private String comments;
    private String instructions;
    private double orderPrice;
    /**
     * Starts as an empty list, but setAdditionalItems stores whatever list is passed, including
     * null, without copying it.
     */
    private ArrayList<SelectedFoodItem> additionalItems = new ArrayList<>();
    /**
     * Public and reached without getters, unlike the other cart fields; the two start at 0 and
     * false.
     */
    public double orderCreditsPrice;
    public boolean isPaidWithCredits;

    public FoodItem(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.restaurantID = jsonObject.optInt("restaurant_id");
        this.name = jsonObject.optString("name");
        this.ingrediants = jsonObject.optString("ingredients");
        this.imageUrl = jsonObject.optString("image_url");
        this.price = jsonObject.optString("price");
        this.currency = jsonObject.optString("currency");
        this.creditsPrice = jsonObject.optDouble("credits_price", 0);
        // Any non-zero payable_through_credits counts as payable.
        this.payableThroughCredits = jsonObject.optInt("payable_through_credits") != 0;
        this.outOfStock = jsonObject.optInt("out_of_stock");
        JSONObject customizationJson = jsonObject.optJSONObject("customization_items");
        // Null when the item has no customization object, and the same holds for add-ons, so
        // callers check before reading a section.
        this.customizationItems = customizationJson != null ? new ItemsSection(customizationJson) : null;
        JSONObject addOnJson = jsonObject.optJSONObject("add_on_items");
        this.addOnItems = addOnJson != null ? new ItemsSection(addOnJson) : null;
    }

    public int getId() {
        return id;
    }

    public int getRestaurantID() {
        return restaurantID;
    }

    public String getName() {
        return name;
    }

    public String getIngrediants() {
        return ingrediants;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The unit price as text, e.g. "12.5".
     */
    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public double getCreditsPrice() {
        return creditsPrice;
    }

    public boolean isPayableThroughCredits() {
        return payableThroughCredits;
    }

    /**
     * 1 when the item is out of stock.
     */
    public int getOutOfStock() {
        return outOfStock;
    }

    public ItemsSection getCustomizationItems() {
        return customizationItems;
    }

    public ItemsSection getAddOnItems() {
        return addOnItems;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Nothing here recomputes orderPrice when the quantity changes, so callers update both
     * together.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * The price of the whole order line (quantity and extras included).
     */
    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public ArrayList<SelectedFoodItem> getAdditionalItems() {
        return additionalItems;
    }

    public void setAdditionalItems(ArrayList<SelectedFoodItem> additionalItems) {
        this.additionalItems = additionalItems;
    }
}
