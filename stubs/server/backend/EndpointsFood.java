package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Food ordering (Petition's Food/* calls, meta/response envelope): restaurants, their menus, the user's delivery
 * addresses and the domain's locations to pick one from, and orders, priced from the menu, current until
 * delivered or cancelled. Seeded from stub-seed-food.json.
 */
public final class EndpointsFood {

    private static final String V1 = "/api/v1/Food/";
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());
    private static final String[] ADDRESS_KEYS = {"address_type", "address_name", "city", "country", "region", "street",
            "building", "floor", "more_information"};

    private EndpointsFood() {
    }

    /** Registers once per server (Endpoints.register and tests may both call it). */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-food.json");
        s.route("GET", V1 + "GetRestaurants", r -> ok(obj("restaurants", Endpoints.search(s.list("restaurants"), r.p("value_search")))));
        s.route("GET", V1 + "GetAddressLocations", r -> ok(obj("locations", s.list("address_locations"))));
        // a restaurant's menu; a search keeps the items whose text holds it, and the categories that still have some
        s.route("GET", V1 + "GetCategoryItems", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("food_categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("restaurant_id").getAsString().equals(r.p("restaurant_id"))) continue;
                JsonObject shown = c.deepCopy();
                shown.add("items", Endpoints.search(c.getAsJsonArray("items"), r.p("value_search")));
                if (shown.getAsJsonArray("items").size() > 0) out.add(shown);
            }
            return ok(obj("categories", out));
        });
        addresses(s);
        orders(s);
    }

    /** Addresses are stored flat; the app reads id and coordinates outside, the rest in location[0]. */
    private static void addresses(StubServer s) {
        s.route("GET", V1 + "GetAddresses", r -> ok(addressList(s, r.p("user_id"), null)));
        s.route("POST", V1 + "(New|Edit)Address", r -> {
            JsonObject a;
            if (r.g(0).equals("New")) {
                a = obj("id", s.nextId(), "user_id", r.p("user_id"), "is_editable", 1, "map_available", 0);
                s.list("addresses").add(a);
            } else {
                a = find(s.list("addresses"), "id", r.p("address_id"));
                if (a == null) return error(404, "Not found", "No such address");
            }
            for (String k : new String[]{"longitude", "latitude"}) {
                if (r.p(k) != null) a.addProperty(k, Double.parseDouble(r.p(k)));
            }
            for (String k : ADDRESS_KEYS) {
                if (r.p(k) != null) a.addProperty(k, r.p(k));
            }
            return ok(addressList(s, r.p("user_id"), a));
        });
        s.route("GET", V1 + "DeleteAddress", r -> {
            JsonObject a = find(s.list("addresses"), "id", r.p("address_id"));
            if (a == null) return error(404, "Not found", "No such address");
            s.list("addresses").remove(a);
            return ok(obj("status", "OK"));
        });
    }

    /** The user's addresses, the one just saved first. */
    private static JsonObject addressList(StubServer s, String userId, JsonObject saved) {
        JsonArray out = new JsonArray();
        if (saved != null) out.add(shown(saved));
        for (JsonElement e : s.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a != saved && a.get("user_id").getAsString().equals(userId)) out.add(shown(a));
        }
        return obj("addresses", out, "can_add_address", 1, "add_address_type", "all");
    }

    private static JsonObject shown(JsonObject a) {
        JsonObject location = obj("id", a.get("id"), "is_editable", a.get("is_editable"), "map_available", a.get("map_available"));
        for (String k : ADDRESS_KEYS) {
            if (a.has(k)) location.add(k, a.get(k));
        }
        JsonArray one = new JsonArray();
        one.add(location);
        return obj("id", a.get("id"), "longitude", a.get("longitude"), "latitude", a.get("latitude"), "location", one);
    }

    private static boolean done(JsonObject order) {
        String status = order.get("status").getAsString();
        return status.equals("delivered") || status.equals("cancelled");
    }

    private static void orders(StubServer s) {
        // current orders (GetOrder) or history (GetHistoryOrder) of the user, newest first; or one order by id
        s.route("GET", V1 + "(GetOrder|GetHistoryOrder)", r -> {
            if (r.p("id") != null) {
                JsonObject o = find(s.list("orders"), "id", r.p("id"));
                return o == null ? error(404, "Not found", "No such order") : ok(obj("order", o));
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (String.valueOf(r.p("user_id")).equals(o.get("user_id").getAsString()) && done(o) == r.g(0).equals("GetHistoryOrder")) {
                    mine.add(o);
                }
            }
            JsonObject page = StubServer.page(mine, r.i("current_page", 1), 10);
            return ok(obj("orders", page.get("items"), "has_more", page.get("has_more"), "current_page", page.get("current_page")));
        });
        // an order of menu items, priced from the menu (extras at their own prices), with the delivery fee unless picked up
        s.route("POST", V1 + "PostOrder", r -> {
            JsonObject restaurant = find(s.list("restaurants"), "id", String.valueOf(r.p("restaurant_id")));
            if (restaurant == null) return error(404, "Not found", "No such restaurant");
            JsonArray items = r.json != null && r.json.has("items") ? r.json.getAsJsonArray("items") : new JsonArray();
            if (items.size() == 0) return error(400, "Failed", "There are no items in the order");
            boolean pickup = "1".equals(r.p("pickup"));
            if (!pickup && (r.p("address") == null || r.p("address").isEmpty())) {
                return error(400, "Failed", "Please set your delivery address");
            }
            JsonArray lines = new JsonArray();
            double total = pickup ? 0 : restaurant.get("delivery_fee").getAsDouble();
            for (JsonElement e : items) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = menuItem(s, line.get("item_id").getAsString());
                if (item == null) return error(404, "Not found", "No such item");
                int quantity = line.get("item_quantity").getAsInt();
                double unit = line.has("item_price_credits") ? 0 : item.get("price").getAsDouble();
                if (line.has("additional_items")) {
                    for (JsonElement extra : line.getAsJsonArray("additional_items")) {
                        unit += extra.getAsJsonObject().get("price").getAsDouble();
                    }
                }
                JsonArray shownItem = new JsonArray();
                shownItem.add(item);
                lines.add(obj("item", shownItem, "item_quantity", String.valueOf(quantity), "item_sub_total", String.valueOf(unit * quantity),
                        "total", String.valueOf(unit * quantity), "additional_details", line.has("item_details") ? line.get("item_details") : ""));
                total += unit * quantity;
            }
            JsonObject order = obj("id", s.nextId(), "user_id", r.p("user_id"), "restaurant_id", restaurant.get("id").getAsString(),
                    "restaurant", obj("name", restaurant.get("name"), "image_url", restaurant.get("image_url")),
                    "status", "pending", "total", String.format(java.util.Locale.ROOT, "%.2f", total), "currency", r.p("currency"),
                    "created_at", System.currentTimeMillis() / 1000, "pickup", pickup ? 1 : 0, "payment_method", r.p("payment_method"),
                    "address", r.p("address"), "phone_number", r.p("phone_number"), "order_details", r.p("order_details"), "orders", lines);
            for (String k : new String[]{"order_id", "card_id"}) {
                if (r.p(k) != null) order.addProperty(k, r.p(k));
            }
            JsonArray orders = new JsonArray();
            orders.add(order);
            orders.addAll(s.list("orders"));
            s.data.put("orders", orders);
            return ok(obj("status", "OK", "order", order));
        });
    }

    private static JsonObject menuItem(StubServer s, String id) {
        for (JsonElement c : s.list("food_categories")) {
            JsonObject item = find(c.getAsJsonObject().getAsJsonArray("items"), "id", id);
            if (item != null) return item;
        }
        return null;
    }
}
