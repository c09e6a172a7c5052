package backend;

import static backend.StubServer.error;
import static backend.StubServer.find;
import static backend.StubServer.obj;
import static backend.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/** The endpoints of the stand-in server, by the app's caller (see StubServer). */
final class Endpoints {

    private static final String V1 = "/api/v1/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Endpoints() {
    }

    static void register(StubServer s) {
        launcher(s);
        auth(s);
    }

    /** Domains/Get and Features/Get, read by LauncherDataSyncManager's ApiAccess calls. */
    private static void launcher(StubServer s) {
        s.route("GET", V1 + "Domains/Get", r -> ok(obj("domains", s.list("domains"), "should_post_analytics", 0)));
        s.route("GET", V1 + "Features/Get", r -> {
            String domainId = r.p("domain_id");
            if (find(s.list("domains"), "id", String.valueOf(domainId)) == null) {
                return error(404, "Not found", "No domain " + domainId);
            }
            JsonArray features = new JsonArray();
            for (JsonElement e : s.list("features")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("domain_id").getAsString().equals(domainId)) {
                    features.add(obj("feature", f, "customization", obj("name", f.get("display_name").getAsString())));
                }
            }
            JsonObject resp = obj("data", features, "categories", s.list("home_categories"),
                    "profile", s.seed.get("profile"), "is_landlord", 0, "followers_count", s.list("followers").size(),
                    "followees_count", s.list("followees").size(), "has_payment_gateway", 1, "supports_google_pay", 0,
                    "domain_customization", 0);
            resp.add("feed_moderator_settings", s.seed.get("feed_moderator_settings"));
            return ok(resp);
        });
    }

    /** Sign-in stand-in: request-code stores and prints a code, validate/login compares it and opens a session. */
    private static void auth(StubServer s) {
        StubServer.Handler requestCode = r -> {
            String who = who(r);
            if (who == null || who.isEmpty()) return error(400, "Error", "E-mail or phone is required");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.codes.put(who, code);
            System.out.println("[stub-server] sign-in code for " + who + ": " + code);
            return ok(obj("status", "OK", "message", "A code was sent to " + who));
        };
        s.route("*", V1 + "auth/(?:request-code|ResendCode)", requestCode);
        StubServer.Handler validate = r -> {
            String who = who(r);
            String code = r.p("short_code") != null ? r.p("short_code") : r.p("password");
            if (who == null || code == null || !code.equals(s.codes.get(who))) {
                return error(400, "Wrong code", "The code is not valid");
            }
            String session = UUID.randomUUID().toString();
            s.sessions.put(session, who);
            JsonObject user = s.seed.get("profile").getAsJsonObject().deepCopy();
            user.addProperty("email", who);
            return ok(obj("status", "OK", "session", session, "user", user, "is_registered", 1));
        };
        s.route("*", V1 + "auth/(?:ValidateCode|login)", validate);
        s.route("*", V1 + "auth/status", r -> ok(obj("status", "OK")));
        s.route("*", V1 + "auth/logout", r -> ok(obj("status", "OK")));
    }

    private static String who(StubServer.Req r) {
        for (String k : new String[]{"email", "phone", "username", "phone_number"}) {
            if (r.p(k) != null && !r.p(k).isEmpty()) return r.p(k);
        }
        return null;
    }
}
