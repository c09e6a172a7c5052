/*
 * Parses a menu section and its items in the constructor, keeping the items in the order of the
 * JSON array, and exposes both read-only through getters.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A section of a restaurant's menu and its items.
 */
public class FoodCategory extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String name;
    private final ArrayList<FoodItem> foodItems = new ArrayList<>();

    public FoodCategory(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.name = jsonObject.optString("name");
        // A missing items array leaves the list empty, and entries for which optJSONObject gives
        // null are skipped. getFoodItems returns this same list, which is never null.
        JSONArray itemsJson = jsonObject.optJSONArray("items");
        if (itemsJson != null) {
            for (int i = 0; i < itemsJson.length(); i++) {
                JSONObject item = itemsJson.optJSONObject(i);
                if (item != null) foodItems.add(new FoodItem(item));
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<FoodItem> getFoodItems() {
        return foodItems;
    }
}
