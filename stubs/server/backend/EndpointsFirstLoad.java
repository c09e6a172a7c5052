package backend;

import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * First-load answers of the main screen's tabs (upcoming bookings, notifications) and of the screens the home
 * tiles open (entities, coworking, feed, news, forms, ID card, subscriptions), each from its stored
 * list; the areas' own issues fill the lists and the rest.
 */
public final class EndpointsFirstLoad {

    private static boolean registered;

    private EndpointsFirstLoad() {
    }

    /** The records of list whose key equals value (all of them for a null value). */
    static JsonArray where(JsonArray list, String key, String value) {
        if (value == null) return list;
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** One page of the list, its items under key. */
    private static JsonObject paged(JsonArray list, StubServer.Req r, String key) {
        JsonObject p = page(list, r.i("page", 1), 20);
        p.add(key, p.remove("items"));
        return p;
    }

    /** Registers once, whoever calls first (Endpoints.register or a test). */
    public static synchronized void register(StubServer s) {
        if (registered) return;
        registered = true;
        s.route("GET", "/api/v1/EntityProfiles/Get", r -> {
            JsonObject p = paged(where(where(s.list("entities"), "feature_name", r.p("feature_name")), "type", r.p("type")), r, "entities");
            p.add("banners", new JsonArray());
            return p;
        });
        s.route("GET", "/gw/resources", r -> {
            JsonArray all = "true".equals(r.p("is_bookmarked")) ? where(s.list("resources"), "is_bookmarked", "true") : s.list("resources");
            JsonObject p = paged(all, r, "items");
            p.add("categories", s.list("resource_categories"));
            p.add("locations", s.list("resource_locations"));
            return p;
        });
        s.route("GET", "/gw/resources/bookings", r -> {
            JsonArray out = new JsonArray();
            String now = java.time.Instant.now().toString();
            for (JsonElement e : s.list("bookings")) {
                boolean upcoming = e.getAsJsonObject().get("start_time").getAsString().compareTo(now) > 0;
                if (r.p("is_upcoming") == null || Boolean.parseBoolean(r.p("is_upcoming")) == upcoming) out.add(e);
            }
            return page(out, r.i("page", 1), r.i("per_page", 10));
        });
        s.route("GET", "/api/v1/Notifications/GetNotifications", r -> page(s.list("notifications"), r.i("page", 1), r.i("per_page", 20)));
        s.route("GET", "/api/v2/Feed/GetThreadedPosts", r -> {
            JsonObject p = paged(Endpoints.search(s.list("posts"), r.p("search_value")), r, "items");
            p.add("livestreams", new JsonArray());
            return p;
        });
        s.route("GET", "/api/v1/News/Get", r -> {
            JsonObject p = paged(Endpoints.search(s.list("news"), r.p("value_search")), r, "items");
            p.add("banners", new JsonArray());
            return p;
        });
        s.route("GET", "/api/v1/Forms/GetCategories", r -> obj("items", where(s.list("form_categories"), "feature_id", r.p("feature_id"))));
        s.route("GET", "/api/v1/Forms/Admin/GetSubmissions", r -> paged(s.list("form_submissions"), r, "items"));
        s.route("GET", "/api/v1/IDCards/GetIDCard", r -> obj("card", StubServer.find(s.list("id_cards"), "user_id",
                String.valueOf(r.p("user_id"))), "units", new JsonArray()));
        s.route("GET", "/sm/v1/subscription-manager/subscriber/bundles", r -> {
            JsonObject o = ok(s.list("subscription_bundles"));
            o.add("flags", obj("has_perks", false));
            return o;
        });
    }
}
