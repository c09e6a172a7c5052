package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Home and its neighbours: notifications (NotificationsService), the power state (PowerStateService and the
 * "view details" page), referrals and gifts (RedeemGiftsService), the ID card (IDCardService), and the coworking
 * categories and bookings that home shows (CoworkingService, on the gateway base). Retrofit services, so the
 * bodies are their response classes, without the meta envelope. Seeded from stub-seed-home.json.
 */
public final class EndpointsHome {

    private static final String V1 = "/api/v1/";
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsHome() {
    }

    /** Registers once per server (Endpoints.register and tests may both call it). */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-home.json");
        notifications(s);
        s.route("GET", V1 + "External/GetElectricityStatus", r -> s.seed.get("power_state"));
        // the meter's own page, which "view details" opens (RayUrlServer's power state details URL): its details
        // and the power source now
        s.route("GET", "/bm\\.aspx", r -> {
            StringBuilder rows = new StringBuilder();
            for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("power_meter").entrySet()) {
                rows.append("<tr><th>").append(e.getKey()).append("</th><td>").append(e.getValue().getAsString()).append("</td></tr>");
            }
            rows.append("<tr><th>Power source</th><td>").append(s.seed.getAsJsonObject("power_state").get("status").getAsString()).append("</td></tr>");
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Meter details</title></head><body>"
                    + "<h1>Meter details</h1><table>" + rows + "</table></body></html>";
            return new StubServer.Resp(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        referrals(s);
        s.route("GET", V1 + "IDCards/GetIDCard", r -> {
            JsonObject held = find(s.list("id_cards"), "user_id", String.valueOf(r.p("user_id")));
            return obj("card", held == null ? null : held.get("card"), "units", new JsonArray());
        });
    }

    /** The user's notifications of a role (resource_type, "all" for every role), newest first; read marks. */
    private static void notifications(StubServer s) {
        s.route("GET", V1 + "Notifications/GetNotifications", r -> {
            String role = r.p("resource_type");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("notifications")) {
                String held = e.getAsJsonObject().get("resource_type").getAsString();
                if (role == null || "all".equals(role) || role.equals(held)) out.add(e);
            }
            return StubServer.page(out, r.i("page", 1), r.i("per_page", 20));
        });
        s.route("POST", V1 + "Notifications/MarkAsRead", r -> {
            JsonArray ids = r.json != null && r.json.has("notification_ids") ? r.json.getAsJsonArray("notification_ids") : new JsonArray();
            boolean all = r.json != null && r.json.has("mark_all") && r.json.get("mark_all").getAsBoolean();
            String role = r.p("resource_type");
            int unread = 0;
            for (JsonElement e : s.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                boolean roleMatches = role == null || "all".equals(role) || role.equals(n.get("resource_type").getAsString());
                if ((all && roleMatches) || ids.contains(n.get("id"))) {
                    n.getAsJsonObject("user_notification").addProperty("is_read", 1);
                }
                if (n.getAsJsonObject("user_notification").get("is_read").getAsInt() != 1) unread++;
            }
            return obj("unread_notification_count", unread);
        });
        s.route("POST", V1 + "Notifications/Rate", r -> {
            JsonObject n = find(s.list("notifications"), "id", String.valueOf(r.p("notification_id")));
            if (n == null) return error(404, "Not found", "No such notification");
            n.getAsJsonObject("user_notification").addProperty("has_reacted", 1);
            n.addProperty("rating", r.i("rating_value", 0));
            return new JsonObject();
        });
    }

    /** The referral account: code, points and gifts; redeeming spends the gift's price and records it. */
    private static void referrals(StubServer s) {
        s.route("GET", V1 + "Referrals/GetReferralProfile", r -> {
            JsonObject profile = s.seed.getAsJsonObject("referral_profile").deepCopy();
            profile.add("gifts", s.list("gifts"));
            return profile;
        });
        s.route("GET", V1 + "Referrals/GetRedeemedBenefits", r -> StubServer.page(s.list("redeemed_gifts"), r.i("page", 1), 20));
        s.route("POST", V1 + "Referrals/RedeemBenefit", r -> {
            JsonObject gift = find(s.list("gifts"), "id", String.valueOf(r.p("benefit_id")));
            if (gift == null) return error(404, "Not found", "No such gift");
            JsonObject profile = s.seed.getAsJsonObject("referral_profile");
            int points = profile.get("points_balance").getAsInt();
            int price = gift.get("price_in_points").getAsInt();
            if (points < price) return error(400, "Referrals", "Not enough points");
            profile.addProperty("points_balance", points - price);
            int now = (int) (System.currentTimeMillis() / 1000);
            JsonArray redeemed = new JsonArray();
            redeemed.add(obj("id", s.nextId(), "user_referral_account_id", 1, "referral_benefit_id", gift.get("id"),
                    "status", 1, "price_in_points", price, "created_at", now, "updated_at", now, "referral_benefit", gift));
            redeemed.addAll(s.list("redeemed_gifts"));
            s.data.put("redeemed_gifts", redeemed);
            return gift;
        });
    }
}
