/*
 * Turns each restaurant object in the reply into a Restaurant and keeps them for getRestaurants.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Restaurant;

/**
 * Reads the domain's restaurants, response.restaurants[] (or data[]).
 */
public class RestaurantsHandler extends MockBaseHandler {
    private final ArrayList<Restaurant> items = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Cleared for each reply so the list never holds restaurants from an older call.
        items.clear();
        JSONArray array = HandlerJson.list(response, "restaurants");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not objects are skipped, so the count may be below the array
            // length.
            if (item != null)
                items.add(new Restaurant(item));
        }
    }

    public ArrayList<Restaurant> getRestaurants() {
        return items;
    }
}
