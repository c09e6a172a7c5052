/*
 * Reads food orders into one list, whether the reply is a page of orders or a single order fetched
 * by id, and updates the inherited paging fields.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.FoodOrder;

/**
 * Reads one page of food orders, response.orders[] (or data[]), or the single response.order
 * asked for by id; has_more and current_page page the list.
 */
public class FoodOrderHandler extends MockBaseHandler {
    private final ArrayList<FoodOrder> orders = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        orders.clear();
        JSONArray array = HandlerJson.list(response, "orders");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null)
                orders.add(new FoodOrder(item));
        }
        // The single order is looked for only when no list entries were found, and it then becomes
        // the only element, so getFoodOrders().get(0) is the requested order. A reply that carries
        // both keeps just the list.
        if (orders.isEmpty()) {
            JSONObject single = HandlerJson.object(response, "order");
            if (single != null)
                orders.add(new FoodOrder(single));
        }
        hasMore = HandlerJson.hasMore(response);
        if (response != null)
            currentPage = response.optInt("current_page", currentPage);
    }

    public ArrayList<FoodOrder> getFoodOrders() {
        return orders;
    }
}
