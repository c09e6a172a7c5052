/*
 * Serves the profile form, its update and paged entity profiles from seeded lists, once per
 * server. A user is looked up first in the seeded profile, then among registered users and then
 * among other profile users. An update writes into the stored profile object, so later reads see
 * it, rebuilds fullname and keeps only the first value of each dynamic field. Without a session,
 * an update goes to the seeded profile's account.
 */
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
 * Profile and directory: the profile form (AuthenticationService, meta envelope read by Retrofit's Gson with
 * lower-case-with-underscores names) of the signed-in user or another one, saving it, and the entity profiles
 * of a feature (EntitiesService, no envelope). Seeded from stub-seed-profile.json (which also holds the lists
 * Endpoints' petition routes answer: corporate contacts, numbers, external links, suggestion types and those received).
 */
public final class EndpointsProfile {

    private static final String V1 = "/api/v1/";
    private static final String[] STATIC_KEYS = {"fname", "lname", "phone", "gender", "about", "image"};
    private static final Set<StubServer> REGISTERED = Collections.newSetFromMap(new WeakHashMap<>());

    private EndpointsProfile() {
    }

    /** Registers once per server (Endpoints.register and tests may both call it). */
    public static synchronized void register(StubServer s) {
        if (!REGISTERED.add(s)) return;
        s.seedFile("stub-seed-profile.json");
        s.route("GET", V1 + "Profile/GetProfileFields", r -> {
            JsonObject user = account(s, r.p("user_id"));
            if (user == null) return error(404, "Not found", "No such user");
            JsonObject profile = user.getAsJsonObject("profile");
            JsonObject values = new JsonObject();
            for (String k : STATIC_KEYS) {
                if (profile.has(k) && !profile.get(k).isJsonNull()) values.add(k, profile.get(k));
            }
            if (user.has("email")) values.add("email", user.get("email"));
            JsonArray fields = new JsonArray();
            for (JsonElement e : s.list("profile_fields")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                JsonObject v = value(s, user.get("id").getAsString(), f.get("id").getAsString());
                if (v != null) f.add("value", v.get("value"));
                fields.add(f);
            }
            return ok(obj("profile_fields", fields, "static_fields_config", s.seed.get("profile_static_fields"),
                    "static_profile_fields_values", values));
        });
        // the form's static fields by key, the added ones as profile_dynamic_fields [{field_id, value_field[]}]
        s.route("POST", V1 + "Profile/UpdateProfile", r -> {
            String who = r.session() == null ? text(s.seed.getAsJsonObject("profile"), "email") : s.sessions.get(r.session());
            JsonObject user = who == null ? null : Endpoints.user(s, who);
            if (user == null) return error(401, "Session expired", "Your session has expired");
            JsonObject profile = live(s, user);
            for (String k : STATIC_KEYS) {
                if (r.p(k) != null) profile.addProperty(k, r.p(k));
            }
            profile.addProperty("fullname", (text(profile, "fname") + " " + text(profile, "lname")).trim());
            if (r.json != null && r.json.has("profile_dynamic_fields")) {
                for (JsonElement e : r.json.getAsJsonArray("profile_dynamic_fields")) {
                    JsonObject f = e.getAsJsonObject();
                    String fieldId = f.get("field_id").getAsString();
                    JsonObject v = value(s, user.get("id").getAsString(), fieldId);
                    if (v == null) {
                        v = obj("user_id", user.get("id").getAsString(), "field_id", fieldId);
                        s.list("profile_field_values").add(v);
                    }
                    JsonArray given = f.getAsJsonArray("value_field");
                    v.addProperty("value", given.size() == 0 ? "" : given.get(0).getAsString());
                }
            }
            return ok(obj("user", Endpoints.user(s, who)));
        });
        s.route("GET", V1 + "EntityProfiles/Get", r -> {
            JsonArray list = EndpointsFirstLoad.where(EndpointsFirstLoad.where(s.list("entities"), "feature_name",
                    r.p("feature_name")), "type", r.p("type"));
            for (JsonElement e : list) s.atUrl(e.getAsJsonObject().getAsJsonObject("entity_location"), "location_image");
            JsonObject p = StubServer.page(list, r.i("page", 1), 20);
            p.add("entities", p.remove("items"));
            p.add("banners", new JsonArray());
            return p;
        });
    }

    /** The seeded account, one that completed its registration, or another seeded user, by user id. */
    private static JsonObject account(StubServer s, String userId) {
        JsonObject seeded = s.seed.getAsJsonObject("profile");
        if (text(seeded, "user_id").equals(userId)) return Endpoints.user(s, text(seeded, "email"));
        for (JsonElement e : s.list("registered_users")) {
            JsonObject u = e.getAsJsonObject().getAsJsonObject("user");
            if (u.get("id").getAsString().equals(userId)) return u;
        }
        return find(s.list("profile_users"), "id", userId);
    }

    /** The stored profile object of an account (Endpoints.user hands out copies of registered ones). */
    private static JsonObject live(StubServer s, JsonObject user) {
        JsonObject seeded = s.seed.getAsJsonObject("profile");
        if (text(seeded, "user_id").equals(user.get("id").getAsString())) return seeded;
        for (JsonElement e : s.list("registered_users")) {
            JsonObject u = e.getAsJsonObject().getAsJsonObject("user");
            if (u.get("id").getAsString().equals(user.get("id").getAsString())) return u.getAsJsonObject("profile");
        }
        return user.getAsJsonObject("profile");
    }

    private static JsonObject value(StubServer s, String userId, String fieldId) {
        for (JsonElement e : s.list("profile_field_values")) {
            JsonObject v = e.getAsJsonObject();
            if (text(v, "user_id").equals(userId) && text(v, "field_id").equals(fieldId)) return v;
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
