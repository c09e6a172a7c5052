/*
 * Turns each category object of a menu reply into a FoodCategory and exposes them through
 * getCategories.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.FoodCategory;

/**
 * Reads a restaurant's menu, response.categories[] (or data[]), each category with its items.
 */
public class FoodCategoryHandler extends MockBaseHandler {
    private final ArrayList<FoodCategory> items = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Reset for each reply, so the list never mixes two menus.
        items.clear();
        JSONArray array = HandlerJson.list(response, "categories");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Non-object entries are skipped.
            if (item != null)
                items.add(new FoodCategory(item));
        }
    }

    /**
     * The same list instance is refilled on each success.
     */
    public ArrayList<FoodCategory> getCategories() {
        return items;
    }
}
