/*
 * Serves marketplace units matching a search, ten a page, from a seeded list.
 */
package backend;

import com.google.gson.JsonObject;

/** Marketplace endpoints of the main API (LeaseManagementService), paged 10 units a page. */
public final class EndpointsMarketplace {

    private static boolean registered;

    private EndpointsMarketplace() {
    }

    /** Registers once, whoever calls first (Endpoints.register or a test). */
    public static synchronized void register(StubServer s) {
        if (registered) return;
        registered = true;
        // GET ?page=N&search_value=q: the stored units whose text holds q, one page of them
        s.route("GET", "/api/v1/Marketplace/GetUnits", r -> {
            JsonObject page = StubServer.page(Endpoints.search(s.list("marketplace_units"), r.p("search_value")), r.i("page", 1), 10);
            return StubServer.obj("items", page.get("items"), "has_more", page.get("has_more"),
                    "current_page", page.get("current_page"), "total", page.get("total"));
        });
    }
}
