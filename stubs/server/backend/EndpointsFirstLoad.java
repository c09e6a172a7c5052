package backend;

import static backend.StubServer.obj;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * First-load answers of the screens home tiles open whose areas don't answer them yet (coworking), from its
 * stored list; registered last, so an area's own route answers first.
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
        s.route("GET", "/gw/resources", r -> {
            JsonArray all = "true".equals(r.p("is_bookmarked")) ? where(s.list("resources"), "is_bookmarked", "true") : s.list("resources");
            JsonObject p = paged(all, r, "items");
            p.add("categories", s.list("resource_categories"));
            p.add("locations", s.list("resource_locations"));
            return p;
        });
    }
}
